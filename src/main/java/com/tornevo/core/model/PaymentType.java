/*
 * Lists the two payment providers the code can choose between, Razorpay and Paytm.
 */
package com.tornevo.core.model;

public enum PaymentType {
    RAZORPAY,
    PAYTM
}
