package fragment;

/**
 * My Courses (the drawer's page): the user's bought courses, as MainActivity fetched them
 * (CourseViewModel.fetchMyCourses keeps them as MY_COURSE_LIST). A row opens its course as
 * MyCourseFragment's rows do: folder-wise courses in their tabs.
 */
public class MyCoursesFragment extends MyCourseFragment {

    /** Lists the kept courses instead of fetching them. */
    @Override
    public void loadCourses() {
        onCoursesLoaded(viewModel.getMyCourse());
    }
}
