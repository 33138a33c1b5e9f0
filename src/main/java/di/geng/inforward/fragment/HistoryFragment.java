/*
 * A support-library Fragment subclass that adds nothing to Fragment.
 */
package di.geng.inforward.fragment;

import android.support.v4.app.Fragment;

public class HistoryFragment extends Fragment {
}
