/*
 * Static random helpers that share one Random instance.
 */
package ar.com.zenvidor.engine;

import java.util.Random;

public class Rnd
{
    static Random _rnd = new Random();

    public static int GetInt(int min, int max){
        // Both bounds are inclusive: GetInt(1, 2) calls nextInt(2) and adds 1, giving 1 or 2.
        return _rnd.nextInt(max - min + 1) + min;
    }

    public static byte Getbyte(byte min, byte max){
        return (byte) GetInt(min, max);
    }

    public static boolean GetBinary(){
        return _rnd.nextDouble() >= 0.5d;
    }

    public static double GetDouble(){
        return _rnd.nextDouble();
    }

    public static double GetDouble(double min, double max){
        // Uniform in [min, max), since nextDouble never returns 1.
        return min + (_rnd.nextDouble() * (max - min));
    }

    public static float GetFloat(float min, float max){
        return min + ((float)_rnd.nextDouble() * (max - min));
    }
}
