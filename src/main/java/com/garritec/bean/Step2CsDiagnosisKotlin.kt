/*
 * Backs a data-binding form for one diagnosis: a title plus history and physical-exam findings
 * lists. Each setter notifies bound views through its BR id. The init block seeds both lists with
 * three blank entries. Parceling carries only sequenceIds, so an object rebuilt by the creator
 * starts from the constructor's defaults apart from that id.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import com.garritec.BR

/**
 * Only sequenceIds is in the primary constructor, so the generated equals, hashCode and copy
 * ignore the title and both lists.
 */
data class Step2CsDiagnosisKotlin(
    var sequenceIds: Int = 0
) : BaseObservable(), Parcelable {

    @get:Bindable
    var diagnosisTitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.diagnosisTitle)
        }

    @get:Bindable
    var historyFindingsList: ObservableArrayList<String>? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.historyFindingsList)
        }

    @get:Bindable
    var physicalExamFindingsList: ObservableArrayList<String>? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.physicalExamFindingsList)
        }

    init {
        historyFindingsList = ObservableArrayList()
        physicalExamFindingsList = ObservableArrayList()
        // Start each list with three empty findings
        for (i in 0..2) {
            historyFindingsList?.add("")
            physicalExamFindingsList?.add("")
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a single int; createFromParcel reads exactly that int back and passes it to the
     * constructor, which re-runs init.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sequenceIds)
    }

    class Creator : Parcelable.Creator<Step2CsDiagnosisKotlin> {
        override fun createFromParcel(source: Parcel): Step2CsDiagnosisKotlin {
            return Step2CsDiagnosisKotlin(source.readInt())
        }

        override fun newArray(size: Int): Array<Step2CsDiagnosisKotlin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Step2CsDiagnosisKotlin> = Creator()
    }
}
