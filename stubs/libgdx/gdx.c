/* Stand-in for libGDX 0.9.9's native library (libgdx.so), which ships no Linux aarch64 build: the JNI functions of Matrix4, BufferUtils and Gdx2DPixmap that the game reaches. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>
#define STB_IMAGE_IMPLEMENTATION
#define STB_IMAGE_STATIC
#define STBI_ONLY_PNG
#include <stb/stb_image.h>

/* ---- Matrix4: 4x4 matrices in column-major float[16] ---- */
#define M(m, row, col) m[(col) * 4 + (row)]

static void matrix_mul(float *a, const float *b) {
	float r[16];
	for (int row = 0; row < 4; row++)
		for (int col = 0; col < 4; col++) {
			float s = 0;
			for (int k = 0; k < 4; k++) s += M(a, row, k) * M(b, k, col);
			M(r, row, col) = s;
		}
	memcpy(a, r, sizeof(r));
}

JNIEXPORT void JNICALL Java_com_badlogic_gdx_math_Matrix4_mul(JNIEnv *env, jclass c, jfloatArray mata, jfloatArray matb) {
	float *a = (*env)->GetPrimitiveArrayCritical(env, mata, 0);
	float *b = (*env)->GetPrimitiveArrayCritical(env, matb, 0);
	matrix_mul(a, b);
	(*env)->ReleasePrimitiveArrayCritical(env, matb, b, 0);
	(*env)->ReleasePrimitiveArrayCritical(env, mata, a, 0);
}

/* Projects each vector (x, y, z) of vecs by mat, dividing by w */
JNIEXPORT void JNICALL Java_com_badlogic_gdx_math_Matrix4_prj___3F_3FIII(JNIEnv *env, jclass c, jfloatArray mat, jfloatArray vecs, jint offset, jint numVecs, jint stride) {
	float *m = (*env)->GetPrimitiveArrayCritical(env, mat, 0);
	float *v = (*env)->GetPrimitiveArrayCritical(env, vecs, 0);
	for (int i = 0; i < numVecs; i++) {
		float *p = v + offset + i * stride;
		float x = p[0], y = p[1], z = p[2];
		float w = 1.0f / (x * M(m, 3, 0) + y * M(m, 3, 1) + z * M(m, 3, 2) + M(m, 3, 3));
		p[0] = (x * M(m, 0, 0) + y * M(m, 0, 1) + z * M(m, 0, 2) + M(m, 0, 3)) * w;
		p[1] = (x * M(m, 1, 0) + y * M(m, 1, 1) + z * M(m, 1, 2) + M(m, 1, 3)) * w;
		p[2] = (x * M(m, 2, 0) + y * M(m, 2, 1) + z * M(m, 2, 2) + M(m, 2, 3)) * w;
	}
	(*env)->ReleasePrimitiveArrayCritical(env, vecs, v, 0);
	(*env)->ReleasePrimitiveArrayCritical(env, mat, m, 0);
}

/* Inverts the matrix in place by Gauss-Jordan elimination; false, unchanged, when it is singular */
JNIEXPORT jboolean JNICALL Java_com_badlogic_gdx_math_Matrix4_inv(JNIEnv *env, jclass c, jfloatArray values) {
	float *m = (*env)->GetPrimitiveArrayCritical(env, values, 0);
	double a[4][8];
	jboolean ok = JNI_TRUE;
	for (int r = 0; r < 4; r++)
		for (int k = 0; k < 8; k++) a[r][k] = k < 4 ? M(m, r, k) : (k - 4 == r);
	for (int col = 0; col < 4 && ok; col++) {
		int pivot = col;
		for (int r = col + 1; r < 4; r++)
			if (fabs(a[r][col]) > fabs(a[pivot][col])) pivot = r;
		if (a[pivot][col] == 0) { ok = JNI_FALSE; break; }
		for (int k = 0; k < 8; k++) { double t = a[col][k]; a[col][k] = a[pivot][k]; a[pivot][k] = t; }
		double d = a[col][col];
		for (int k = 0; k < 8; k++) a[col][k] /= d;
		for (int r = 0; r < 4; r++)
			if (r != col) {
				double f = a[r][col];
				for (int k = 0; k < 8; k++) a[r][k] -= f * a[col][k];
			}
	}
	if (ok)
		for (int r = 0; r < 4; r++)
			for (int k = 0; k < 4; k++) M(m, r, k) = (float) a[r][k + 4];
	(*env)->ReleasePrimitiveArrayCritical(env, values, m, 0);
	return ok;
}

/* ---- BufferUtils: native memory and copies into direct buffers ---- */
JNIEXPORT void JNICALL Java_com_badlogic_gdx_utils_BufferUtils_freeMemory(JNIEnv *env, jclass c, jobject buffer) {
	free((*env)->GetDirectBufferAddress(env, buffer));
}

JNIEXPORT jobject JNICALL Java_com_badlogic_gdx_utils_BufferUtils_newDisposableByteBuffer(JNIEnv *env, jclass c, jint numBytes) {
	return (*env)->NewDirectByteBuffer(env, malloc(numBytes), numBytes);
}

JNIEXPORT jlong JNICALL Java_com_badlogic_gdx_utils_BufferUtils_getBufferAddress(JNIEnv *env, jclass c, jobject buffer) {
	return (jlong) (*env)->GetDirectBufferAddress(env, buffer);
}

JNIEXPORT void JNICALL Java_com_badlogic_gdx_utils_BufferUtils_clear(JNIEnv *env, jclass c, jobject buffer, jint numBytes) {
	memset((*env)->GetDirectBufferAddress(env, buffer), 0, numBytes);
}

JNIEXPORT void JNICALL Java_com_badlogic_gdx_utils_BufferUtils_copyJni___3FLjava_nio_Buffer_2II(JNIEnv *env, jclass c, jfloatArray src, jobject dst, jint numFloats, jint offset) {
	char *s = (*env)->GetPrimitiveArrayCritical(env, src, 0);
	memcpy((*env)->GetDirectBufferAddress(env, dst), s + offset * 4, numFloats * 4);
	(*env)->ReleasePrimitiveArrayCritical(env, src, s, 0);
}

static void copy_array(JNIEnv *env, jarray src, jint srcOffset, jobject dst, jint dstOffset, jint numBytes) {
	char *s = (*env)->GetPrimitiveArrayCritical(env, src, 0);
	memcpy((char *) (*env)->GetDirectBufferAddress(env, dst) + dstOffset, s + srcOffset, numBytes);
	(*env)->ReleasePrimitiveArrayCritical(env, src, s, 0);
}

#define COPY_JNI(sig, type) \
	JNIEXPORT void JNICALL Java_com_badlogic_gdx_utils_BufferUtils_copyJni___3##sig##ILjava_nio_Buffer_2II(JNIEnv *env, jclass c, type src, jint srcOffset, jobject dst, jint dstOffset, jint numBytes) { \
		copy_array(env, src, srcOffset, dst, dstOffset, numBytes); \
	}
COPY_JNI(B, jbyteArray)
COPY_JNI(C, jcharArray)
COPY_JNI(S, jshortArray)
COPY_JNI(I, jintArray)
COPY_JNI(J, jlongArray)
COPY_JNI(F, jfloatArray)
COPY_JNI(D, jdoubleArray)

JNIEXPORT void JNICALL Java_com_badlogic_gdx_utils_BufferUtils_copyJni__Ljava_nio_Buffer_2ILjava_nio_Buffer_2II(JNIEnv *env, jclass c, jobject src, jint srcOffset, jobject dst, jint dstOffset, jint numBytes) {
	memcpy((char *) (*env)->GetDirectBufferAddress(env, dst) + dstOffset, (char *) (*env)->GetDirectBufferAddress(env, src) + srcOffset, numBytes);
}

/* ---- Gdx2DPixmap: decoded images; formats 1..4 are 1..4 bytes a pixel (alpha, luminance-alpha, RGB888, RGBA8888) ---- */
typedef struct {
	int width, height, format;
	unsigned char *pixels;
} pixmap;

static const char *failure = "";

JNIEXPORT jobject JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_load(JNIEnv *env, jclass c, jlongArray nativeData, jbyteArray buffer, jint offset, jint len, jint requestedFormat) {
	unsigned char *bytes = (*env)->GetPrimitiveArrayCritical(env, buffer, 0);
	int width, height, format;
	unsigned char *pixels = stbi_load_from_memory(bytes + offset, len, &width, &height, &format, requestedFormat > 0 && requestedFormat <= 4 ? requestedFormat : 0);
	(*env)->ReleasePrimitiveArrayCritical(env, buffer, bytes, 0);
	if (pixels == NULL) {
		failure = stbi_failure_reason();
		return NULL;
	}
	if (requestedFormat > 0 && requestedFormat <= 4) format = requestedFormat;
	pixmap *p = malloc(sizeof(pixmap));
	p->width = width;
	p->height = height;
	p->format = format;
	p->pixels = pixels;
	jlong data[4] = { (jlong) p, width, height, format };
	(*env)->SetLongArrayRegion(env, nativeData, 0, 4, data);
	return (*env)->NewDirectByteBuffer(env, pixels, (jlong) width * height * format);
}

JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_free(JNIEnv *env, jclass c, jlong ptr) {
	pixmap *p = (pixmap *) ptr;
	stbi_image_free(p->pixels);
	free(p);
}

JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_setBlend(JNIEnv *env, jclass c, jint blend) {
}

JNIEXPORT void JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_setScale(JNIEnv *env, jclass c, jint scale) {
}

JNIEXPORT jstring JNICALL Java_com_badlogic_gdx_graphics_g2d_Gdx2DPixmap_getFailureReason(JNIEnv *env, jclass c) {
	return (*env)->NewStringUTF(env, failure);
}
