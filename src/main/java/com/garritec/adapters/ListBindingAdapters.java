/*
 * Keeps a ViewGroup's children in step with an ObservableList by inflating one data-bound layout
 * per item. The setEntries methods compare the old and new list, layout, color mode and handler.
 * They move a single change listener, stored on the target under R.id.entryListener, from the old
 * list to the new one, and then rebuild every child through resetViews. After that,
 * EntryChangeListener applies each list change in place: it replaces, inserts, moves or removes
 * children at the matching positions, animates the change, and renumbers the index variable of any
 * children that shifted. Child i is expected to show list item i, in order.
 */
package com.garritec.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ListenerUtil;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.ui.fragment.DataBindingHandlers;
import com.garritec.util.CommonUtils;

import java.util.List;

public class ListBindingAdapters {

    public static final String TAG = "ListBindingAdapters";

    private ListBindingAdapters() {
    }

    /**
     * Returns early when nothing changed. Otherwise it swaps the tracked listener over to the new
     * list and rebuilds all children; a null new list just clears the target. A listener created
     * here has no handler, and a reused one keeps whatever handler it already had.
     */
    public static <T> void setEntries(ViewGroup target, ObservableList<T> oldValue,
                                      int oldLayoutId,int oldColorMode, ObservableList<T> newValue, int newLayoutId
            ,int newColorMode) {
        if (oldValue == newValue && oldLayoutId == newLayoutId && oldColorMode == newColorMode) {
            return;
        }
        // ListenerUtil keeps the listener on the view itself, so each target has at most one, and
        // it is reused across calls.
        EntryChangeListener listener = (EntryChangeListener) ListenerUtil
                .getListener(target, R.id.entryListener);
        // Only detach when the list reference changed, so the same list never loses its callback
        // when only the layout or color mode changed.
        if (oldValue != newValue && listener != null && oldValue instanceof ObservableList) {
            oldValue.removeOnListChangedCallback(listener);
        }

        if (newValue == null) {
            target.removeAllViews();
        } else {
            if (newValue instanceof ObservableList) {
                if (listener == null) {
                    listener = new EntryChangeListener(target, newLayoutId,newColorMode
                            , null);
                    ListenerUtil.trackListener(target, listener, R.id.entryListener);
                } else {
                    listener.mLayoutId = newLayoutId;
                    listener.setColorMode(newColorMode);
                }

                // Registering only for a different list keeps one list from getting the same
                // callback twice.
                if (newValue != oldValue) {
                    newValue.addOnListChangedCallback(listener);
                }
            }
            // A full rebuild runs even when only the layout or color mode changed, so every
            // existing child picks up the new values.
            resetViews(target, newLayoutId, newValue,newColorMode, null);
        }
    }

    /**
     * Same flow as the overload above, but the handler also counts as a change and is passed to
     * the listener and to every child.
     */
    public static <T> void setEntries(ViewGroup target, ObservableList<T> oldValue,
                                      int oldLayoutId,int oldColorMode ,DataBindingHandlers oldHandler,  ObservableList<T> newValue, int newLayoutId
            ,int newColorMode , DataBindingHandlers newHandler) {
        if (oldValue == newValue && oldLayoutId == newLayoutId && oldColorMode
                == newColorMode && oldHandler == newHandler) {
            return;
        }
        EntryChangeListener listener = (EntryChangeListener) ListenerUtil
                .getListener(target, R.id.entryListener);
        if (oldValue != newValue && listener != null && oldValue instanceof ObservableList) {
            oldValue.removeOnListChangedCallback(listener);
        }

        if (newValue == null) {
            target.removeAllViews();
        } else {
            if (newValue instanceof ObservableList) {
                if (listener == null) {
                    listener = new EntryChangeListener(target, newLayoutId,newColorMode
                    , newHandler);
                    ListenerUtil.trackListener(target, listener, R.id.entryListener);
                } else {
                    listener.mLayoutId = newLayoutId;
                    listener.setColorMode(newColorMode);
                    listener.setHandler(newHandler);
                }

                if (newValue != oldValue) {
                    newValue.addOnListChangedCallback(listener);
                }
            }
            resetViews(target, newLayoutId, newValue,newColorMode, newHandler);
        }
    }



    /**
     * Does nothing when CommonUtils.isNullOrEmpty accepts the list, so existing children stay. The
     * listener is created and registered only on the first call; later calls just rebuild and
     * leave the listener's layout and handler unchanged. Color mode -1 makes bindLayout skip that
     * variable.
     */
    public static <T > void setEntries(ViewGroup target, ObservableList<T> items,
                                      int layoutId, DataBindingHandlers handler) {
        if (!CommonUtils.isNullOrEmpty(items)) {
            EntryChangeListener listener = (EntryChangeListener) ListenerUtil
                    .getListener(target, R.id.entryListener);
            if (listener == null) {
                listener = new EntryChangeListener(target, layoutId,-1, handler);
                ListenerUtil.trackListener(target, listener, R.id.entryListener);
                items.addOnListChangedCallback(listener);
            }

            resetViews(target, layoutId, items,-1, handler);
        }
    }

    /**
     * Shared by the full rebuild and the incremental updates. It sets data1 to the item and index
     * to its position. The whole list is set only for String items, colorMode only when above -1,
     * and handler only when non-null. Pending bindings run before returning, so the view is filled
     * before it is added.
     */
    private static ViewDataBinding bindLayout(LayoutInflater inflater,
                                              ViewGroup parent,
                                              List data,
                                              int layoutId,
                                              Object entry,
                                              int index,int colorMode, DataBindingHandlers handler) {
        // The view is not attached here, because each caller adds it at its own index.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        if (!binding.setVariable(BR.data1, entry)) {
            Resources res = parent.getResources();
            Log.w(TAG, "There is no variable 'data' in layout "
                    + res.getResourceEntryName(layoutId));
        }
        binding.setVariable(BR.index,index);
        if(entry instanceof  String){
            binding.setVariable(BR.list,data);
        }
        if(colorMode>-1){
            binding.setVariable(BR.colorMode, colorMode);
        }
        if(handler!=null){
            binding.setVariable(BR.handler,handler);
        }
        binding.executePendingBindings();
        return binding;
    }

    /**
     * Mutable layout, color mode and handler fields let setEntries reuse one listener per target.
     * Every range callback returns at once when the layout id is 0, which matches resetViews
     * leaving the target empty for 0.
     */
    private static class EntryChangeListener
            extends ObservableList.OnListChangedCallback {

        private final ViewGroup mTarget;
        private int mLayoutId;
        private int mColorMode;
        private DataBindingHandlers mHandlers;


        public EntryChangeListener(ViewGroup target,int layoutId,int colorMode,
                                   DataBindingHandlers handlers) {
            mTarget = target;
            mLayoutId = layoutId;
            mColorMode = colorMode;
            mHandlers = handlers;
        }

        @Override
        public void onChanged(ObservableList observableList) {
            resetViews(mTarget, mLayoutId, observableList,mColorMode, mHandlers);
        }

        /**
         * Rebinds each changed item by replacing the child at the same index. For example, start 2
         * and count 3 replace children 2, 3 and 4. Layouts whose entry name matches the one below
         * are left untouched.
         */
        @Override
        public void onItemRangeChanged(ObservableList items,
                                       int positionStart, int itemCount) {
            if (mLayoutId == 0) {
                return;
            }
            String layoutName = mTarget.getResources().getResourceEntryName(mLayoutId);
            System.out.println("test123: There is no variable 'data' in layout "
                    + layoutName);
            if(layoutName.equals("edit_text_data_binding")){ /// skipping for edit text widget
                return;
            }
            LayoutInflater inflater = (LayoutInflater) mTarget.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            startTransition(mTarget);
            for (int i = positionStart, endIndex = positionStart + itemCount; i < endIndex; i++) {
                Object data = items.get(i);

                ViewDataBinding binding = bindLayout(inflater, mTarget, items,mLayoutId, data, i,mColorMode, mHandlers);
                // Removing and then adding at the same index leaves every other child where it
                // was.
                mTarget.removeViewAt(i);
                mTarget.addView(binding.getRoot(), i);
            }
        }

        /**
         * Adds the new views from last to first, always at positionStart, so each one pushes the
         * previous one right. For example, start 1 and count 3 add items 3, 2, 1 at index 1,
         * giving the order 1, 2, 3. Every child after them has shifted by itemCount, so
         * renumbering starts there.
         */
        @Override
        public void onItemRangeInserted(ObservableList items,
                                        int positionStart, int itemCount) {
            if (mLayoutId == 0) {
                return;
            }
            startTransition(mTarget);
            LayoutInflater inflater = (LayoutInflater) mTarget.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = positionStart + itemCount - 1; i >= positionStart; i--) {
                Object data = items.get(i);
                ViewDataBinding binding = bindLayout(inflater, mTarget,items, mLayoutId, data, i,mColorMode, mHandlers);
                mTarget.addView(binding.getRoot(), positionStart);
            }
            reindexChildren(mTarget, positionStart + itemCount);
        }

        /**
         * Takes the child at fromPosition itemCount times, because each removal pulls the next
         * moved view into that slot. Moving backward, each view goes one slot later (toPosition +
         * i). Moving forward, each goes to toPosition. For example, from 0 to 3 with count 2 puts
         * A and then B at 3, which leaves A before B.
         */
        @Override
        public void onItemRangeMoved(ObservableList items, int fromPosition,
                                     int toPosition, int itemCount) {
            if (mLayoutId == 0) {
                return;
            }
            startTransition(mTarget);
            for (int i = 0; i < itemCount; i++) {
                View view = mTarget.getChildAt(fromPosition);
                mTarget.removeViewAt(fromPosition);
                int toIndex = toPosition;
                if (fromPosition > toPosition) {
                    //from is after to, so the insertion index shifts
                    toIndex += i;
                }
                mTarget.addView(view, toIndex);
            }
        }

        /**
         * Removing at positionStart repeatedly works because later children shift down each time.
         * The children that follow are then renumbered from positionStart.
         */
        @Override
        public void onItemRangeRemoved(ObservableList items, int positionStart, int itemCount) {
            if (mLayoutId == 0) {
                return;
            }
            startTransition(mTarget);
            for (int i = 0; i < itemCount; i++) {
                mTarget.removeViewAt(positionStart);
            }
            reindexChildren(mTarget, positionStart);

        }
        public void setColorMode(int colorMode) {
            mColorMode = colorMode;
        }
        public void setHandler(DataBindingHandlers handler) {
            mHandlers = handler;
        }

        public void setLayoutId(int layoutId){
            mLayoutId = layoutId;
        }
    }

    /**
     * Clears first, so layout id 0 leaves an empty target. Children are appended in list order, so
     * child i binds item i with index i. The list must be non-null.
     */
    private static <T> void resetViews(ViewGroup target, int layoutId,
                                       ObservableList<T> items,int colorMode, DataBindingHandlers handler) {

        target.removeAllViews();
        if (layoutId == 0) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) target.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < items.size(); i++) {
            Object data = items.get(i);
            ViewDataBinding binding = bindLayout(inflater, target, items,layoutId, data, i,colorMode, handler);
            target.addView(binding.getRoot());
        }
    }

    /**
     * Animates the layout changes the caller makes to the target right after this call.
     */
    private static void startTransition(ViewGroup target) {
        TransitionManager.beginDelayedTransition(target);
    }

    /**
     * Sets each child's index variable to its current child position, from start to the end.
     * Children that have no data binding are skipped.
     */
    private static void reindexChildren(ViewGroup target, int start) {
        for (int j = start; j < target.getChildCount(); j++) {
            ViewDataBinding binding = DataBindingUtil.getBinding(target.getChildAt(j));
            if (binding != null) {
                binding.setVariable(BR.index, j);
                binding.executePendingBindings();
            }
        }
    }
}
