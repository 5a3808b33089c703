/*
 * Lists the job kinds a user can pick, each with a numeric id and a string resource for its label.
 */
package app.core

import androidx.annotation.StringRes

enum class JobType(private val id: Int, @StringRes private val textRes: Int) {
	EMPLOYEE(0, R.string.job_employee),
	OSVC(1, R.string.job_osvc),
	STUDENT(2, R.string.job_student),
	OLD(3, R.string.job_old),
	UNEMPLOYED(4, R.string.job_unemployed);

	fun getTextRes(): Int {
		return textRes
	}

	companion object
}
