/*
 * Holds the app's fixed dimension values as static fields; most are floats, and one group of longs
 * is produced by DimenUnits.of. Fields with literal initializers are compile-time constants, while
 * the rest are blank finals that the static block fills when the class is first initialized. Four
 * static getters expose individual fields, and everything else is read directly. Names differ only
 * by case and suffix yet carry unrelated values: DIMEN_A is 44 while dimen_a is 102.
 */
package org.koin.generated.DefaultKy;

import unnamed.DimenUnits;

/**
 * Abstract, so it cannot be instantiated directly; all access is static.
 */
public abstract class DimenTokens {
    /**
     * Blank finals from here to dimen_j1 are not constant variables, so other classes read them
     * from this class at run time. A value changed in the static block therefore takes effect
     * without recompiling callers.
     */
    public static final float DIMEN_A;
    public static final float DIMEN_A0;
    public static final float DIMEN_B;
    public static final float DIMEN_B0;
    public static final float DIMEN_C;
    public static final float DIMEN_C0;
    public static final float DIMEN_D;
    public static final float DIMEN_D0;
    public static final float DIMEN_E;
    public static final float DIMEN_E0;
    public static final float DIMEN_F;
    public static final float DIMEN_F0;
    public static final float DIMEN_G;
    public static final float DIMEN_G0;
    public static final float DIMEN_H;
    public static final float DIMEN_H0;
    public static final float DIMEN_I;
    public static final float DIMEN_I0;
    public static final float DIMEN_J;
    public static final float DIMEN_J0;
    public static final float DIMEN_K;
    public static final float DIMEN_K0;
    public static final float DIMEN_L;
    public static final float DIMEN_L0;
    public static final float DIMEN_M;
    public static final float DIMEN_M0;
    public static final float DIMEN_N;
    public static final float DIMEN_N0;
    public static final float DIMEN_O;
    public static final float DIMEN_O0;
    public static final float DIMEN_P;
    public static final float DIMEN_P0;
    public static final float DIMEN_Q;
    public static final float DIMEN_R;
    public static final float DIMEN_S;
    public static final float DIMEN_T;
    public static final float DIMEN_U;
    public static final float DIMEN_V;
    public static final float DIMEN_W;
    public static final float DIMEN_X;
    public static final float DIMEN_Y;
    public static final float DIMEN_Z;
    public static final float dimenCase;
    public static final float dimenCatch;
    public static final float dimenClass;
    public static final float dimenConst;
    public static final float dimenContinue;
    public static final float dimenDefault;
    public static final float dimenDo;
    public static final float dimenElse;
    public static final float dimenExtends;
    public static final float dimenFinal;
    public static final float dimenFinally;
    public static final float dimenFor;
    public static final float dimenGoto;
    public static final float dimenIf;
    public static final float dimenImplements;
    public static final float dimenImport;
    public static final float dimenInstanceof;
    public static final float dimenInterface;
    public static final float dimenNative;
    public static final float dimenNew;
    public static final float dimenPackage;
    public static final float dimenPrivate;
    public static final float dimenProtected;
    public static final float dimenPublic;
    public static final float dimenReturn;
    public static final float dimenStatic;
    public static final float dimenStrictfp;
    public static final float dimenSuper;
    public static final float dimenSwitch;
    public static final float dimenSynchronized;
    public static final float dimenThis;
    public static final float dimenThrow;
    public static final float dimenThrows;
    public static final float dimenTransient;
    public static final float dimenTry;
    public static final float dimenVolatile;
    public static final float dimenWhile;
    /**
     * These longs are not literals: each holds what DimenUnits.of returned for its integer
     * argument during class initialization.
     */
    public static final long DIMEN_Q0;
    public static final long DIMEN_R0;
    public static final long DIMEN_S0;
    public static final long DIMEN_T0;
    public static final long DIMEN_U0;
    public static final long DIMEN_V0;
    public static final long DIMEN_W0;
    public static final long DIMEN_X0;
    public static final long DIMEN_Y0;
    public static final long DIMEN_Z0;
    public static final long dimen_a1;
    public static final long dimen_b1;
    public static final long dimen_c1;
    public static final long dimen_d1;
    public static final long dimen_e1;
    public static final long dimen_f1;
    public static final long dimen_g1;
    public static final long dimen_h1;
    public static final long dimen_i1;
    /**
     * Derived rather than written out; its value comes from the last assignment of the static
     * block.
     */
    public static final float dimen_j1;
    /**
     * From here on, each float with a literal initializer is a compile-time constant, and the
     * compiler copies its value into every class that reads it. After one is changed, callers
     * built against the old number keep that number until they are recompiled.
     */
    public static final float dimen_a = 102.0f;
    public static final float dimen_a0 = 116.0f;
    public static final float dimenAbstract = 22.0f;
    public static final float dimen_b = 24.0f;
    public static final float dimen_b0 = 56.0f;
    public static final float dimenBreak = 40.0f;
    /**
     * Equal values do not link fields: dimen_a, dimen_c, dimen_e and dimenInstanceof all hold 102,
     * yet changing one leaves the others as they are.
     */
    public static final float dimen_c = 102.0f;
    public static final float dimen_c0 = 16.0f;
    public static final float dimen_d = 24.0f;
    /**
     * Zero sizes also occur, in dimen_d0, dimen_t0, DIMEN_E0 and DIMEN_P0.
     */
    public static final float dimen_d0 = 0.0f;
    public static final float dimen_e = 102.0f;
    public static final float dimen_e0 = 2.0f;
    public static final float dimen_f = 24.0f;
    public static final float dimen_f0 = 4.0f;
    public static final float dimen_g = 150.0f;
    public static final float dimen_g0 = 5.0f;
    public static final float dimen_h = 56.0f;
    public static final float dimen_h0 = 6.0f;
    public static final float dimen_i = 20.0f;
    public static final float dimen_i0 = 8.0f;
    public static final float dimen_j = 18.0f;
    public static final float dimen_j0 = 10.0f;
    public static final float dimen_k = 191.0f;
    public static final float dimen_k0 = 12.0f;
    public static final float dimen_l = 8.0f;
    public static final float dimen_l0 = 14.0f;
    public static final float dimen_m = 2.0f;
    public static final float dimen_m0 = 16.0f;
    public static final float dimen_n = 28.0f;
    public static final float dimen_n0 = 24.0f;
    public static final float dimen_o = 14.0f;
    public static final float dimen_o0 = 26.0f;
    public static final float dimen_p = 18.0f;
    public static final float dimen_p0 = 32.0f;
    public static final float dimen_q = 192.0f;
    public static final float dimen_q0 = 48.0f;
    public static final float dimen_r = 4.0f;
    public static final float dimen_r0 = 64.0f;
    public static final float dimen_s = 44.0f;
    public static final float dimen_s0 = 78.0f;
    public static final float dimen_t = 252.0f;
    public static final float dimen_t0 = 0.0f;
    public static final float dimen_u = 1.0f;
    public static final float dimen_u0 = 4.0f;
    public static final float dimen_v = 260.0f;
    public static final float dimen_v0 = 6.0f;
    public static final float dimen_w = 60.0f;
    public static final float dimen_w0 = 7.0f;
    public static final float dimen_x = 40.0f;
    public static final float dimen_x0 = 8.0f;
    public static final float dimen_y = 8.0f;
    public static final float dimen_y0 = 12.0f;
    public static final float dimen_z = 8.0f;
    public static final float dimen_z0 = 16.0f;

    static {
        DIMEN_A = 44.0f;
        DIMEN_A0 = 24.0f;
        DIMEN_B = 18.0f;
        DIMEN_B0 = 32.0f;
        DIMEN_C = 56.0f;
        DIMEN_C0 = 40.0f;
        DIMEN_D = 0.5f;
        DIMEN_D0 = 100.0f;
        DIMEN_E = 36.0f;
        DIMEN_E0 = 0.0f;
        DIMEN_F = 22.0f;
        DIMEN_F0 = 1.0f;
        DIMEN_G = 44.0f;
        DIMEN_G0 = 2.0f;
        DIMEN_H = 22.0f;
        DIMEN_H0 = 4.0f;
        DIMEN_I = 132.0f;
        DIMEN_I0 = 6.0f;
        DIMEN_J = 20.0f;
        DIMEN_J0 = 8.0f;
        DIMEN_K = 196.0f;
        DIMEN_K0 = 12.0f;
        DIMEN_L = 40.0f;
        DIMEN_L0 = 16.0f;
        DIMEN_M = 32.0f;
        DIMEN_M0 = 24.0f;
        // 0.1f is not exactly representable: the stored float is about 0.100000001, so it does not
        // compare equal to the double 0.1 once widened.
        DIMEN_N = 0.1f;
        DIMEN_N0 = 36.0f;
        DIMEN_O = 0.1f;
        DIMEN_O0 = 64.0f;
        DIMEN_P = 16.0f;
        DIMEN_P0 = 0.0f;
        DIMEN_Q = 248.0f;
        DIMEN_R = 18.0f;
        DIMEN_S = 24.0f;
        DIMEN_T = 98.0f;
        DIMEN_U = 6.0f;
        DIMEN_V = 90.0f;
        DIMEN_W = 100.0f;
        DIMEN_X = 48.0f;
        DIMEN_Y = 16.0f;
        DIMEN_Z = 32.0f;
        dimenCase = 8.0f;
        dimenCatch = 14.0f;
        dimenClass = 90.0f;
        dimenConst = 40.0f;
        dimenContinue = 16.0f;
        dimenDefault = 20.0f;
        dimenDo = 0.1f;
        dimenElse = 24.0f;
        dimenExtends = 198.0f;
        dimenFinal = 32.0f;
        dimenFinally = 22.0f;
        dimenFor = 64.0f;
        dimenGoto = 24.0f;
        dimenIf = 56.0f;
        dimenImplements = 24.0f;
        dimenImport = 28.0f;
        dimenInstanceof = 102.0f;
        dimenInterface = 22.0f;
        dimenNative = 138.0f;
        dimenNew = 56.0f;
        dimenPackage = 145.0f;
        dimenPrivate = 198.0f;
        dimenProtected = 120.0f;
        dimenPublic = 24.0f;
        dimenReturn = 20.0f;
        dimenStatic = 20.0f;
        dimenStrictfp = 18.0f;
        dimenSuper = 12.0f;
        dimenSwitch = 22.0f;
        dimenSynchronized = 24.0f;
        dimenThis = 32.0f;
        dimenThrow = 24.0f;
        dimenThrows = 144.0f;
        dimenTransient = 300.0f;
        dimenTry = 8.0f;
        dimenVolatile = 22.0f;
        dimenWhile = 160.0f;
        // Arguments are not in ascending order by field name: DIMEN_T0 is built from 14 and
        // DIMEN_U0 from 13.
        DIMEN_Q0 = DimenUnits.of(8);
        DIMEN_R0 = DimenUnits.of(9);
        DimenUnits.of(11);
        DIMEN_S0 = DimenUnits.of(12);
        DIMEN_T0 = DimenUnits.of(14);
        DIMEN_U0 = DimenUnits.of(13);
        DIMEN_V0 = DimenUnits.of(15);
        DIMEN_W0 = DimenUnits.of(16);
        DimenUnits.of(17);
        DIMEN_X0 = DimenUnits.of(18);
        DIMEN_Y0 = DimenUnits.of(20);
        DIMEN_Z0 = DimenUnits.of(24);
        dimen_a1 = DimenUnits.of(36);
        DimenUnits.of(6);
        DimenUnits.of(7);
        // The second run restarts at 8, so several fields come from the same argument as earlier
        // ones: dimen_b1 and DIMEN_Q0 from 8, dimen_c1 and DIMEN_R0 from 9, dimen_d1 and DIMEN_W0
        // from 16, dimen_e1 and DIMEN_X0 from 18, and dimen_f1 and DIMEN_Y0 from 20.
        dimen_b1 = DimenUnits.of(8);
        dimen_c1 = DimenUnits.of(9);
        dimen_d1 = DimenUnits.of(16);
        dimen_e1 = DimenUnits.of(18);
        dimen_f1 = DimenUnits.of(20);
        dimen_g1 = DimenUnits.of(22);
        DimenUnits.of(24);
        dimen_h1 = DimenUnits.of(26);
        dimen_i1 = DimenUnits.of(46);
        // Computed in double and narrowed to float: 1 / 1.41421356... gives about 0.70710677f.
        dimen_j1 = 1.0f / (float) Math.sqrt(2.0d);
    }

    /**
     * Returns the static-block value 0.1f, read from the field at run time.
     */
    public static final float getDimenDo() {
        return dimenDo;
    }

    /**
     * Returns the derived value of about 0.7071.
     */
    public static final float getDimenJ1() {
        return dimen_j1;
    }

    /**
     * Returns the literal constant 1.0f.
     */
    public static final float getDimenU() {
        return dimen_u;
    }

    /**
     * Returns the literal constant 16.0f; dimen_c0, dimen_z0 and DIMEN_L0 also hold 16 but remain
     * separate fields.
     */
    public static final float getDimenM0() {
        return dimen_m0;
    }
}
