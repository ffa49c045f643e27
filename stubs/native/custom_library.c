/*
 * Stand-in for the app's native library "custom_library" (libcustom_library.so), which is not part of the
 * sources and is bundled per device ABI in a real build. util/RecaptchaManager loads it and asks it for the
 * reCAPTCHA site key. This stand-in is built for the machine that runs the app under Robolectric and holds no
 * key: it answers an empty one, which the reCAPTCHA stand-in in stubs/libs accepts.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_garritec_util_RecaptchaManager_getSiteKey(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}
