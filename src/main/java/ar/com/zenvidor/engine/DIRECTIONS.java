/*
 * Names three values: left, right, and one for no direction.
 */
package ar.com.zenvidor.engine;

public enum DIRECTIONS {
	LEFT, RIGHT, WITH_OUT_DIRECTION
}
