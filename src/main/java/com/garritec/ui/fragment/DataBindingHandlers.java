package com.garritec.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garritec.util.QbankEnumsKotlin;

/**
 * Base class with empty data binding handler methods.
 */
public class DataBindingHandlers extends Fragment {

    /**
     * Handler for displaying Step2cs section info
     *
     * @param v       clicked view
     * @param section Step2cs section
     */
    public void showStep2CSSectionInfo(View v, QbankEnumsKotlin.Step2csSection section) {
        //do nothing
    }

    /**
     * Handler for adding a diagnosis row.
     *
     * @param index row index
     */
    public void addDiagnosisRow(int index) {
        //do nothing
    }

    /**
     * Handler for moving the selected diagnosis row up.
     *
     * @param index row index
     */
    public void moveUp(int index) {
        //do nothing
    }

    /**
     * Handler for moving the selected diagnosis row down.
     *
     * @param index row index
     */
    public void moveDown(int index) {
        //do nothing
    }

    /**
     * Handler for adding a diagnostic study row.
     */
    public void addDiagnosticStudyRow() {
        //do nothing
    }
}
