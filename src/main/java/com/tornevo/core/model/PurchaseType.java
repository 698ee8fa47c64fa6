package com.tornevo.core.model;

public enum PurchaseType {
    Course(1),
    TestSeries(2),
    StudyMaterial(3),
    Counselling(4),
    Store(5),
    FolderCourse(6),
    GoogleDriveCourse(7),
    DynamicNotes(8);

    private final int key;

    PurchaseType(int key) {
        this.key = key;
    }

    /**
     * The item type number sent to the backend with orders and purchases.
     */
    public int getKey() {
        return this.key;
    }
}
