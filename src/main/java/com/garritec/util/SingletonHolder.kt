package com.garritec.util

/**
 * This is just a simple wrapper class to make a Singleton instance of a different type of class.
 *
 * [T] The Type of the Singleton object.
 * [A] The parameter type that will be provided to initialize this object.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    /**
     * Returns null until the first call that passes a non-null argument. After that the argument
     * is ignored.
     */
    fun getInstance(appContext: A? = null): T? {
        val i = instance
        if (i != null) {
            return i
        }

        // The second null check inside the lock stops two threads from both running creator.
        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                if (appContext == null) {
                    // appContext is not present. So return null
                    return null
                } else {
                    // appContext is present. Initialize the instance variable
                    val created = creator!!(appContext)
                    instance = created
                    // Drops the creator after first use so its captured values can be released.
                    creator = null
                    created
                }
            }
        }
    }
}
