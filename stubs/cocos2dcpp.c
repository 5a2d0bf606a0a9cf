/* Stand-in for the game's native library, not rebuilt here: sendMessage prints what it got. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_ixnevik_diamond_Diamond_sendMessage(JNIEnv *env, jclass cls, jint goodsType, jint isFOrM) {
	char line[80];
	snprintf(line, sizeof line, "sendMessage goodsType=%d isFOrM=%d", goodsType, isFOrM);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system, (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}
