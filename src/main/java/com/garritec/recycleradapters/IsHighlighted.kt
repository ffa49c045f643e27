package com.garritec.recycleradapters

/*******************************Inline Class*************************************

 * Inline modifier can only be applied to classes with a single read-only property in a primary
 * constructor.

 * At runtime an inline class is only stored and passed around as the only field and not the wrapper
 * itself (i.e. it cannot be object).

 * A "Java" or "C" analogy, would be to export the field into function's stack frame or
 * register (as opposed to heap).

 *******************************************************************************/
@JvmInline
value class IsHighlighted(val value: Boolean)
