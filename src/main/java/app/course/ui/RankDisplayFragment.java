package app.course.ui;

/**
 * The rank page of a test: its Telegram button opens the test's Telegram link (MultiClickListener
 * case 15).
 */
public class RankDisplayFragment extends BaseFragment {

    public static int[] rankFlags = new int[0];
}
