/* Stand-in for the Brasaria native library libbrasaria_sdk_a.so. It binds only getPublicKey, which
 * returns a DEVELOPMENT key (not the service's real key); the other natives stay unbound. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_brasaria_android_sdkjni_brasaria_1android_1SdkJni_getPublicKey(JNIEnv *env, jclass cls)
{
	return (*env)->NewStringUTF(env, "devkey01-development-only");
}
