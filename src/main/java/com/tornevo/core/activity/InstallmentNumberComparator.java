/*
 * Orders installment models ascending by installment number through Integer.compare, so a model
 * numbered 1 sorts before one numbered 3.
 */
package com.tornevo.core.activity;

import com.tornevo.core.model.CourseInstallationModel;

import java.util.Comparator;

public final class InstallmentNumberComparator<T>
implements Comparator<CourseInstallationModel> {
	@Override
	public final int compare(CourseInstallationModel model1, CourseInstallationModel model2) {
		return Integer.compare(model1.getInsNo(), model2.getInsNo());
	}
}
