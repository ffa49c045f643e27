/*
 * Holds a study task's selection criteria (ids of decks, divisions, topics, lectures and other
 * filters plus a few scalar settings) and carries it between Android components through the
 * Parcelable protocol. Serialization is written by hand: writeToParcel emits every field in
 * declaration order, and the private Parcel constructor reads the same sequence back positionally,
 * so the two must stay in lockstep. Two read-side helpers derive values from the selection: one
 * picks the lectures to use and one picks the deepest chosen division level.
 */
package com.garritec.bean

import android.os.Parcel
import android.os.Parcelable
import com.garritec.extensions.orZero
import com.garritec.extensions.takeIfNotEmpty

/**
 * Being a data class, equals and hashCode cover the mutable var fields and the contents of the
 * mutable sets, so changing them after the object is used as a map key or set element changes its
 * identity; adding, removing or reordering a constructor parameter also requires the matching
 * change at the same position in both the Parcel constructor and writeToParcel.
 */
data class Criteria(

	val assignmentId: Int? = null,

	val cannedDeckIds: MutableSet<Int>? = mutableSetOf(),

	var customTaskName: String = "",

	var deckId: Int? = null,

	var deckTypeId: Int? = null,

	var divisionIds: MutableSet<Int>? = mutableSetOf(),

	val formId: Int? = null,
	val formatTypes: List<Int>? = null,
	val freeTrialCount: Int? = null,
	val lectureId: Int? = null,

	var lectureIds: Set<Int>? = mutableSetOf(),

	val maxQuestions: Int? = null,
	var questionModes: MutableSet<Int>? = mutableSetOf(),
	val questionTargetTypeIds: List<Int>? = null,
	val questionTypes: List<Int>? = null,

	var sectionId: Int? = 0,

	var superDivisionIds: MutableSet<Int>? = mutableSetOf(),

	var taskDuration: Int = 0,

	val test_id: Int? = null,

	val testTypes: List<Int>? = null,

	var topicIds: MutableSet<Int>? = mutableSetOf(),

	var level4Ids: Set<Int>? = mutableSetOf(),

	val userDeckIds: MutableSet<Int>? = mutableSetOf(),
	val syllabusIds: Set<Int>? = mutableSetOf(),
	val videoLink : String? = null,
	val ebookUnits : Int? = null,
	val videoUnits : Double? = null
) : Parcelable {

	// Positive lecture ids, falling back to the single lectureId when the set has none
	fun getLectureIds(): List<Int> {
		// Only positive ids survive the filter, so {0, 5, -1} yields [5]; an empty filtered result
		// is expected to come back as null so control drops to the single-id fallback.
		val list = lectureIds?.filter { it > 0 }?.takeIfNotEmpty()
		if (list != null) {
			return list
		} else {
			// With no usable set, a positive lectureId of 7 gives [7], while a null, zero or
			// negative lectureId gives an empty list rather than null.
			val lectureId = lectureId?.takeIf { it > 0 }
			return lectureId?.let { listOf(it) }.orEmpty()
		}
	}

	// Deepest selected division level, or 0 when nothing is selected
	val lastLevelDivId: Int get() = (level4Ids?.firstOrNull() ?: topicIds?.firstOrNull() ?: divisionIds?.firstOrNull() ?: (superDivisionIds?.firstOrNull()).orZero())

	/**
	 * Reads fields strictly in the order writeToParcel writes them; each nullable value is gated
	 * by its presence flag, and any drift in order or type misaligns every later field.
	 */
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else mutableSetOf<Int>().apply {
			// The size prefix controls how many ints are consumed; sets are rebuilt into
			// mutableSetOf, which keeps the iteration order in which they were written.
			repeat(parcel.readInt()) { add(parcel.readInt()) }
		},
		parcel.readString()!!,
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else mutableSetOf<Int>().apply {
			repeat(parcel.readInt()) { add(parcel.readInt()) }
		},
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcel.readInt() },
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else mutableSetOf<Int>().apply {
			repeat(parcel.readInt()) { add(parcel.readInt()) }
		},
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else mutableSetOf<Int>().apply {
			repeat(parcel.readInt()) { add(parcel.readInt()) }
		},
		if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcel.readInt() },
		if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcel.readInt() },
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else mutableSetOf<Int>().apply {
			repeat(parcel.readInt()) { add(parcel.readInt()) }
		},
		parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { parcel.readInt() },
		if (parcel.readInt() == 0) null else mutableSetOf<Int>().apply {
			repeat(parcel.readInt()) { add(parcel.readInt()) }
		},
		if (parcel.readInt() == 0) null else mutableSetOf<Int>().apply {
			repeat(parcel.readInt()) { add(parcel.readInt()) }
		},
		if (parcel.readInt() == 0) null else mutableSetOf<Int>().apply {
			repeat(parcel.readInt()) { add(parcel.readInt()) }
		},
		if (parcel.readInt() == 0) null else mutableSetOf<Int>().apply {
			repeat(parcel.readInt()) { add(parcel.readInt()) }
		},
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readDouble()
	)

	/**
	 * Layout per field: nullable scalars are a flag then the value, nullable collections are a
	 * flag, a size, then each element, and non-null Int and String values are written directly.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
		assignmentId.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
		// A collection that is empty but not null is written as 1 followed by size 0, so it reads
		// back as an empty collection rather than null.
		cannedDeckIds.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { value -> parcel.writeInt(value) } } }
		// customTaskName is non-null, so the reader can assert the string with !! when it is read
		// back.
		parcel.writeString(customTaskName)
		deckId.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
		deckTypeId.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
		divisionIds.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { value -> parcel.writeInt(value) } } }
		formId.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
		formatTypes.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { value -> parcel.writeInt(value) } } }
		freeTrialCount.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
		lectureId.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
		lectureIds.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { value -> parcel.writeInt(value) } } }
		maxQuestions.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
		questionModes.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { value -> parcel.writeInt(value) } } }
		questionTargetTypeIds.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { value -> parcel.writeInt(value) } } }
		questionTypes.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { value -> parcel.writeInt(value) } } }
		sectionId.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
		superDivisionIds.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { value -> parcel.writeInt(value) } } }
		// taskDuration is a non-null Int, so it is written with no presence flag and read back
		// with a single readInt.
		parcel.writeInt(taskDuration)
		test_id.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
		testTypes.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { value -> parcel.writeInt(value) } } }
		topicIds.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { value -> parcel.writeInt(value) } } }
		level4Ids.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { value -> parcel.writeInt(value) } } }
		userDeckIds.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { value -> parcel.writeInt(value) } } }
		syllabusIds.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it.size); it.forEach { value -> parcel.writeInt(value) } } }
		// videoLink relies on Parcel.writeString encoding null itself, so it has no separate
		// presence flag.
		parcel.writeString(videoLink)
		ebookUnits.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
		// videoUnits is a Double, so after the flag it is written with writeDouble and must be
		// read with readDouble.
		videoUnits.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(it) } }
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents() = 0


	/**
	 * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
	 * framework looks up to rebuild instances.
	 */
	companion object CREATOR : Parcelable.Creator<Criteria> {
		override fun createFromParcel(parcel: Parcel) = Criteria(parcel)

		/**
		 * Returns an array of nulls of the requested size, which the framework fills when
		 * unparcelling arrays.
		 */
		override fun newArray(size: Int) = arrayOfNulls<Criteria>(size)
	}

}
