package basic.common.base;

import androidx.fragment.app.Fragment;

/**
 * Fragment父类
 */
public abstract class BaseFragment extends Fragment {
}
