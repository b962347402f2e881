/*
 * Adds a BaseFragment into a layout container through a FragmentManager transaction.
 */
package app.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentevia.funkeep.base.BaseFragment;

public final class FragmentUtil {
    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull BaseFragment baseFragment, int containerId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, baseFragment);
        // commit schedules the transaction asynchronously, so the fragment is not yet attached
        // when this method returns.
        transaction.commit();
    }
}
