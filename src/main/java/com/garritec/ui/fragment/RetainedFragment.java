/*
 * Keeps a Bundle alive across activity recreation inside a UI-less fragment that sets
 * retain-instance. getInstance finds it by tag or adds a new one. pushData stores or merges data
 * into it, and popData hands the data back once and empties it.
 */
package com.garritec.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class RetainedFragment extends Fragment {
    private static final String TAG = "RetainedFragment";
    private Bundle mInstanceBundle = null;

    public RetainedFragment() {
        setRetainInstance(true);
    }

    public static final RetainedFragment getInstance(FragmentManager fragmentManager) {
        RetainedFragment fragment = (RetainedFragment) fragmentManager.
                findFragmentByTag(TAG);
        // The add is committed with state loss allowed, so this call still works after the host
        // activity has saved its state.
        if (fragment == null) {
            fragment = new RetainedFragment();
            fragmentManager.beginTransaction().
                    add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    public RetainedFragment pushData(Bundle b, boolean shouldOverwriteAll) {
        if(mInstanceBundle == null) {
            // The first push keeps the caller's own Bundle object, so later merges via putAll
            // write into that same object.
            mInstanceBundle = b;
        } else {
            if(shouldOverwriteAll) {
                // With overwrite set, keys from earlier pushes are dropped; otherwise keys in b
                // replace only matching keys.
                mInstanceBundle.clear();
            }
            mInstanceBundle.putAll(b);
        }
        return this;
    }

    public Bundle popData() {
        Bundle tmp = mInstanceBundle;
        // Clearing the reference makes each push readable once; a second pop returns null until
        // the next push.
        mInstanceBundle = null;
        return tmp;
    }
}
