/*
 * Turns either a map or a list into rows of the shared list_view layout, each with a label and a
 * radio button or check box chosen by viewType. getView sends map-backed adapters to
 * getViewForMap, where items are the map keys and the label and check state come from each key's
 * value. List-backed adapters go to getViewForList, where each item carries its own name, tag and
 * checked state. Both paths call getListHolder, which inflates or reuses the view in the row
 * field, so row must be set from convertView before either path runs. Checked and selected
 * drawables switch to sepia variants when colorMode equals the sepia mode id.
 */
package com.garritec.ui.filter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.garritec.R
import com.garritec.bean.Division
import com.garritec.bean.Mark
import com.garritec.bean.NarrowByKotlin
import com.garritec.bean.Section
import com.garritec.bean.State
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrInvisible
import com.garritec.util.CommonViewUtils
import com.garritec.util.FontManager
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.Deck

class ListAdapterKotlin<K, V> : ArrayAdapter<K> {
    private val context: Activity
    /**
     * Set only by the two map constructors and by updateMap; the list path never reads it.
     */
    private lateinit var map: Map<K, V>
    /**
     * Set only by the list constructor; the map path never reads it.
     */
    private lateinit var labelArr:List<K>
    /**
     * Picks the row builder in getView: true for both map constructors, false for the list
     * constructor.
     */
    private var isMap: Boolean = false
    /**
     * Compared with RADIO_BUTTON, CHECK_BOX and CHECK_BOX_NEW to decide which control
     * getListHolder looks up and how it is drawn; any other value fills only the label.
     */
    private var viewType: Int = 0
    /**
     * Position drawn as selected by renderRadioButton and by the position-based check box
     * branches; it starts at 0, so row 0 is the selected one until it changes.
     */
    private var selectedPosition: Int = 0
    /**
     * Set to true only by the first constructor; when true, getView restyles every finished row.
     */
    private var hasRowPadding: Boolean = false
    /**
     * Whenever non-empty, this becomes the label's content description; on the list path the value
     * "headers", in any case, also adds a right arrow.
     */
    val tag: String;
    /**
     * Compared against the sepia ColorMode id; the first constructor leaves it at 0, so that
     * adapter draws only the non-sepia drawables.
     */
    private var colorMode = 0
    /**
     * Holds the row built during one getView call: it is set from convertView, filled by
     * getListHolder when null, and then returned. getView, getListHolder and both row builders
     * share it, so rows must be built one at a time.
     */
    private var row: View? = null

    /**
     * Map-backed adapter whose items are the map keys, copied to a list at construction.
     */
    constructor(
        context: Activity,
        map: Map<K, V>,
        tag: String,
        viewType: Int,
        hasRowPadding: Boolean,
    ) : super(
        context, R.layout.list_view, map.keys.toList()
    ) {
        this.map = map
        this.context = context
        this.viewType = viewType
        this.tag = tag
        isMap = true
        if (hasRowPadding) {
            this.hasRowPadding = true
        }
    }

    /**
     * Map-backed adapter with a colour mode; hasRowPadding stays false.
     */
    constructor(
        context: Activity, map: Map<K, V>, tag: String, viewType: Int, colorMode: Int
    ) : super(
        context, R.layout.list_view, ArrayList<K>(
            map.keys
        )
    ) {
        this.context = context
        this.map = map
        this.viewType = viewType
        this.tag = tag
        isMap = true
        this.colorMode = colorMode
    }

    /**
     * List-backed adapter that passes the list itself to ArrayAdapter as its items.
     */
    constructor(
        context: Activity, list: List<K>, tag: String, viewType: Int, colorMode: Int
    ) : super(
        context, R.layout.list_view, list
    ) {
        this.context = context
        labelArr = list
        this.viewType = viewType
        this.tag = tag
        isMap = false
        this.colorMode = colorMode
    }

    /**
     * getViewForMap returns nothing and leaves its row in the field, while getViewForList's result
     * is assigned back to the same field. Because getListHolder inflates a row when convertView is
     * null, row is non-null by the final check.
     */
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        row = convertView
        if (isMap)
            getViewForMap(position, parent)
        else
            row = getViewForList(position, parent)

        if (row != null) {
            if (hasRowPadding) {
                // Keeps the top and bottom padding but sets left and right to zero.
                row?.setPadding(0, row!!.paddingTop, 0, row!!.paddingBottom)
                CommonViewUtils.setListLabelTextSize(row, 15f)
                CommonViewUtils.setListLabelTextColor(row)
            }
        }
        return checkNotNull(row)
    }

    /**
     * Sets the label from the item's type, then draws the control for viewType. Inside the with
     * blocks, tag is the label TextView's own tag; Division, Deck and State items set it, and
     * other types show only their string form.
     */
    private fun getViewForList(
        position: Int,
        parent: ViewGroup
    ): View {
        val listHolder = getListHolder(parent)
        val listData = labelArr[position]
        val listDataTime:Boolean =  listData is Division
        if(listDataTime){
            with(listHolder.label) {
                // A Division with id 12 and qBankId 3 gets the label tag "12_3".
                tag = (listData as Division).id.toString() + "_" + listData.getqBankId()
                text = listData.name
            }
        }else if(listData is Deck){
            with(listHolder.label) {
                tag = "${listData.deckId.get()}_${listData.subscriptionId}"
                text = (listData as Deck).deckName.get()
            }
        }else if(listData is State){
            with(listHolder.label) {
                text = (listData as State).name
                tag = (listData as State).id
            }
        }else{
            with( listHolder.label){
                text =  "$listData"
            }
        }

        // Outside the with blocks, tag means the adapter's field, not the label's view tag.
        if (tag.isNotEmpty()) {
            listHolder.label.contentDescription = tag

            if ("headers".equals(tag, ignoreCase = true)) {
                listHolder.label.setCompoundDrawablesWithIntrinsicBounds(
                   0, 0, R.drawable.right_arrow, 0
                )
            }
        }

        when {
            viewType == QbankConstants.RADIO_BUTTON -> renderRadioButton( listHolder, position )
             QbankConstants.CHECK_BOX == viewType -> {
            //checkbox
            if (listData is Division) {
                // A Division with qBankId 0 hides the check box, uses the regular font and gets no
                // check drawable. Any other qBankId uses the light font and draws its checked
                // flag.
                listHolder.listViewCheckBox.visibleOrInvisible(listData.getqBankId() != 0)
                listHolder.label.typeface =
                    FontManager.getTypeface(context, if (listData.getqBankId() == 0)context.resources.getString(
                        R.string.roboto_regular)
                    else context.resources.getString(R.string.roboto_light))

                    if (listData.getqBankId() != 0) {
                        renderCheckBox(listHolder, listData.checked)
                }
            } else if (listData is Deck) { //for decks
                // Decks follow the same rule on subscriptionId: 0 hides the box and uses the
                // regular font, and any other value uses the light font and draws isChecked.
                listHolder.listViewCheckBox.visibleOrInvisible(listData.subscriptionId != 0)
                listHolder.label.typeface =
                    FontManager.getTypeface(context, if (listData.subscriptionId != 0) context.resources.getString(R.string.roboto_light) else context.resources.getString(R.string.roboto_regular))
                if (listData.subscriptionId != 0) {
                    renderCheckBox(listHolder, listData.isChecked)
                }
            } else if (listData is State) {
                listHolder.label.typeface = FontManager.getTypeface(context, context.resources.getString(R.string.roboto_regular))

                // State rows with id 0 get no check drawable and no colour change.
                if (listData.id != 0) {
                    // Pre-selected states always draw as checked and are greyed out. The alpha
                    // change applies only to this row's background drawable.
                    renderCheckBox(listHolder,( listData.isChecked || listData.isPreSelected))
                    if (listData.isPreSelected) {
                        listHolder.label.setTextColor(context.resources.getColor(R.color.grey_B0B1B2,null))
                        listHolder.listViewCheckBox.background?.mutate()?.alpha = 128
                    } else {
                        // Resets the colour to black, because a recycled row may still be grey
                        // from a pre-selected state.
                        listHolder.label.setTextColor(context.resources.getColor(R.color.black,null))
                    }
                }
            } else {
                // Other item types are checked only at selectedPosition.
                renderCheckBox(listHolder, selectedPosition == position)
            }
        }
            // CHECK_BOX_NEW draws through CommonViewUtils on the checkBoxTV view, again checked
            // only at selectedPosition.
            QbankConstants.CHECK_BOX_NEW == viewType -> CommonViewUtils.renderNewCheckBox(listHolder.listViewCheckBox, selectedPosition == position)
        }
        return row as View
    }


    /**
     * A String key is shown as its own text. For other keys, the label comes from the key's value
     * when it is a Section, Mark, State or NarrowByKotlin. Check state is always read from the
     * value, so a String key "Flagged" mapped to true shows "Flagged" with a checked box.
     */
    private fun getViewForMap(
        position: Int,
        parent: ViewGroup
    ) {
        val listHolder = getListHolder(parent)
        val itemObj = getItem(position)
        if(itemObj is String){
            listHolder.label.text = "$itemObj"
        }else if(map[itemObj] is Section ){
            (map[itemObj] as Section).let { section ->
               with(listHolder.label) {
                   tag = section.id
                   text = section.name
               }
            }
        }else if(map[itemObj] is Mark){
            (map[itemObj] as Mark).let { mark ->
                with(listHolder.label){
                    tag = mark.markId
                    text = mark.markType
                }
            }
        }else if(map[itemObj] is State){
            (map[itemObj] as State).let { state ->
                with( listHolder.label){
                    tag = state.id
                    text = state.name
                }
            }
        }else if(map[itemObj] is NarrowByKotlin){
            (map[itemObj] as NarrowByKotlin).let { narrowByKotlin ->
                with( listHolder.label){
                    tag = narrowByKotlin.narrowById
                    text = narrowByKotlin.narrowByDesc
                }
            }
        }

        // Sets only the content description; the "headers" arrow is added on the list path alone.
        if (tag.isNotEmpty()) {
            listHolder.label.contentDescription = tag
        }

        when {
            viewType == QbankConstants.RADIO_BUTTON -> {
                renderRadioButton(
                    listHolder,
                    position
                )
            }
            // Both check box modes share these branches. In CHECK_BOX_NEW mode, every value type
            // except NarrowByKotlin therefore draws the classic check drawables onto the
            // checkBoxTV view.
            QbankConstants.CHECK_BOX == viewType || QbankConstants.CHECK_BOX_NEW == viewType -> {

                // A value of any other type gets no check drawable set.
                when {
                    map[itemObj] is Boolean -> {
                        renderCheckBox(listHolder, map[itemObj] as? Boolean ?: false)
                    }
                    map[itemObj]  is Section-> {
                        renderCheckBox(listHolder, (map[itemObj] as? Section)?.isChecked ?: false)
                    }
                    //For Mark Filter
                    map[itemObj] is Mark -> {
                        renderCheckBox(listHolder, (map[itemObj] as? Mark)?.isChecked ?: false)
                    }
                    //For State filters
                    map[itemObj] is State -> {
                        renderCheckBox(listHolder, (map[itemObj] as? State)?.isChecked ?: false)
                    }
                    map[itemObj] is NarrowByKotlin -> {
                        // NarrowByKotlin values always use the new-style renderer, even under
                        // CHECK_BOX.
                        CommonViewUtils.renderNewCheckBox(listHolder.listViewCheckBox, (map[itemObj] as? NarrowByKotlin)?.isChecked ?: false)
                    }
                }
            }
        }

    }

    /**
     * Tags the radio view "check" or "uncheck" along with setting its background; sepia affects
     * only the selected drawable.
     */
    private fun renderRadioButton(
        holder: ListHolder,
        position: Int
    ) {
        if (selectedPosition == position) {
            holder.listViewRadioButton.tag = "check"
            if (colorMode == QbankEnums.ColorMode.SEPIA.colorModeId) {

                holder.listViewRadioButton.background =
                    context.resources.getDrawable(R.drawable.radiobutton_selected_sepia, null)
            } else {
                holder.listViewRadioButton.background =
                    context.resources.getDrawable(R.drawable.radiobutton_selected, null)
            }
        } else {
            holder.listViewRadioButton.tag = "uncheck"
            holder.listViewRadioButton.background =
                context.resources.getDrawable(R.drawable.radiobutton_unselected, null)
        }
    }

    private fun renderCheckBox(holder: ListHolder, check: Boolean) {
        renderCheckBox(holder.listViewCheckBox, check)
    }

    /**
     * Tags the view "check" or "uncheck" and sets the matching background; a null view is skipped.
     * Only the checked state has a sepia variant.
     */
    private fun renderCheckBox(view: View?, check: Boolean) {
        if (check) {
            view?.tag = "check"
            if (colorMode == QbankEnums.ColorMode.SEPIA.colorModeId) {
                view?.background =
                    context.resources.getDrawable(R.drawable.checkbox_selected_sepia, null)
            } else {
                view?.background = context.resources.getDrawable(R.drawable.checkbox_selected, null)
            }
        } else {
            view?.tag = "uncheck"
            view?.background = context.resources.getDrawable(R.drawable.checkbox_unselected, null)
        }
    }

    /**
     * With no reusable row, inflates one and caches its views in a ListHolder stored as the row's
     * tag; a recycled row returns that cached holder. Only the control for the current viewType is
     * looked up and made visible, so the holder's other lateinit control fields stay unset in that
     * mode.
     */
    private fun getListHolder(parent: ViewGroup): ListHolder {
        val holder: ListHolder
        if (row == null) {
            val inflater: LayoutInflater = context.layoutInflater
            row = inflater.inflate(R.layout.list_view, parent, false)
            holder = ListHolder()
           row?.let {
                it.findViewById<TextView>(R.id.label)?.let { value -> holder.label = value }
            }
            when {
                viewType == QbankConstants.RADIO_BUTTON -> row?.let {
                    it.findViewById<View>(R.id.listViewRadioButton)?.let { radioView ->
                        holder.listViewRadioButton = radioView
                        holder.listViewRadioButton.visible()
                    }
                }

                QbankConstants.CHECK_BOX == viewType -> {
                    row?.let {
                        it.findViewById<View>(R.id.listViewCheckBox)?.let { checkbox ->
                            holder.listViewCheckBox = checkbox
                            holder.listViewCheckBox.visible()
                        }
                    }
                }
                QbankConstants.CHECK_BOX_NEW == viewType -> {
                    row?.let {
                        it.findViewById<View>(R.id.checkBoxTV)?.let { checkbox ->
                        holder.listViewCheckBox = checkbox
                        holder.listViewCheckBox.visible()
                    }
                    }
                }
            }
            // The row builders write their tags on the label and control views, never on the row,
            // so this holder can still be found when the row is reused.
            row?.tag = holder
        } else {
            // Assumes convertView came from this adapter; a row whose tag is not a ListHolder
            // fails the cast.
            holder = row?.tag as ListHolder
        }
        return holder
    }

    /**
     * Replaces the value looked up for each key and redraws. The item list given to ArrayAdapter
     * at construction is kept, so the rows still follow the original keys.
     */
    fun updateMap(newMap:Map<K, V>){
        map = newMap
        notifyDataSetChanged()
    }

   /**
    * View cache for one row; which control field is assigned depends on the adapter's viewType.
    */
   class ListHolder {
         lateinit var label: TextView
         lateinit var  listViewCheckBox: View
         lateinit var  listViewRadioButton: View
      }
}
