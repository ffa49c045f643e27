/*
 * Keeps the notes state as a data-binding observable, where each bindable setter stores its value
 * and then calls notifyPropertyChanged so bound views refresh. Construction runs intializeData,
 * which sets the timer text, submission flag, starting section and three paired diagnosis and
 * study slots. resetAndIntialize also blanks both note strings before doing the same. The parcel
 * carries only historyNote, so a recreated instance takes every other field from init.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import com.garritec.BR
import com.garritec.util.QbankEnumsKotlin

data class InteractivePatientNotesBeanKotlin(var historyNote: String? = null
                                            ) : BaseObservable(), Parcelable {

    @get:Bindable
    var timeSpent: String? = null
        set(timeSpent) {
            field = timeSpent
            notifyPropertyChanged(com.garritec.BR.timeSpent)
        }

    @get:Bindable
    var isSubmitted: Boolean = false
        set(submitted) {
            field = submitted
            notifyPropertyChanged(com.garritec.BR.submitted)
        }

    @get:Bindable
    var section: QbankEnumsKotlin.Step2csSection? = null
        set(section) {
            field = section
            notifyPropertyChanged(BR.section)
        }

    @get:Bindable
    var historyNotes: String? = null
        set(historyNotes) {
            field = historyNotes
            notifyPropertyChanged(BR.historyNotes)
        }

    @get:Bindable
    var physicalExaminationNotes: String? = null
        set(physicalExamNotes) {
            field = physicalExamNotes
            notifyPropertyChanged(BR.physicalExaminationNotes)
        }

    @get:Bindable
    var diagnosticStudy: ObservableArrayList<String>? = null
        set(diagnosticStudy) {
            field = diagnosticStudy
            notifyPropertyChanged(BR.diagnosticStudy)
        }

    @get: Bindable
    var diagnosisList: ObservableArrayList<Step2CsDiagnosisKotlin>? = null
        set(diagnosisList) {
            field = diagnosisList
            notifyPropertyChanged(BR.diagnosisList)
        }

    @get: Bindable
    var colorMode: Int? = null
        set(colorMode) {
            // Values above 1 are capped at 1; null keeps the current mode
            colorMode?.let {

                field = if (it > 1) 1 else it
            }
            // This notifies even when null is passed and the field keeps its old value.
            notifyPropertyChanged(BR.colorMode)
        }

    /**
     * This runs after the property initializers above, so these defaults replace their nulls and
     * each setter fires a notification.
     */
    init {
        intializeData()
    }

    private fun intializeData() {
        timeSpent = "00:00"
        isSubmitted = false
        section = QbankEnumsKotlin.Step2csSection.HISTORY
        diagnosticStudy = ObservableArrayList()
        diagnosisList = ObservableArrayList()

        (0 until 3).forEach {
            diagnosisList?.add(Step2CsDiagnosisKotlin(it + 1))
            diagnosticStudy?.add("")
        }
    }

    /**
     * Unlike init, this also clears both note strings, which intializeData leaves untouched.
     */
    fun resetAndIntialize() {
        historyNotes = ""
        physicalExaminationNotes = ""
        intializeData()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(historyNote)
    }

    class Creator : Parcelable.Creator<InteractivePatientNotesBeanKotlin> {
        override fun createFromParcel(parcel: Parcel): InteractivePatientNotesBeanKotlin {
            return InteractivePatientNotesBeanKotlin(parcel.readString())
        }

        override fun newArray(size: Int): Array<InteractivePatientNotesBeanKotlin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractivePatientNotesBeanKotlin> = Creator()
    }

}
