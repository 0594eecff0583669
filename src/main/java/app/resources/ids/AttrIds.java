/*
 * Keeps a table of attribute ids as int arrays, plus int constants that are positions into those
 * arrays, so that reading an array at one of the constants yields one id. The constants are
 * compile-time values copied into the code that reads them. The arrays are built once by the
 * static initializer when the class is first initialized. Nothing here ties a constant to a
 * particular array, and a constant is valid only while it is below that array's length. The same
 * id often sits at different positions in different arrays, so a position taken from one array
 * says nothing about another.
 */
package app.resources.ids;

// Styleable attribute id arrays and the index constants into them.
public final class AttrIds {
	/**
	 * Values are written in hex and are array positions, not ids: 0x0 is the first slot, and 0x11
	 * is 17, the eighteenth. Many constants share a value; 0x0 alone is held by ATTR_A1, ATTR_B0,
	 * ATTR_B6, ATTR_G and others. That is consistent because each constant only means something
	 * together with one array. Two equal constants pick the same id only when they are applied to
	 * the same array.
	 */
	public static final int ATTR_A1 = 0x0;
	/**
	 * Each ATTR_ field is a static final int with a constant initializer, so javac copies the
	 * number into every class that reads it. Reading one of them never triggers initialization of
	 * AttrIds. Editing a value here does not reach classes compiled earlier until they are
	 * compiled again, so a changed position and the code using it must be rebuilt together.
	 */
	public static final int ATTR_A3 = 0x1;
	public static final int ATTR_A4 = 0x2;
	/**
	 * 0x11 is 17, so an array read at this position needs at least 18 entries. An index at or past
	 * the array's length makes the read throw ArrayIndexOutOfBoundsException instead of returning
	 * any default.
	 */
	public static final int ATTR_A5 = 0x11;
	public static final int ATTR_A7 = 0xf;
	/**
	 * 0x45 is 69, so whichever array this is used with needs at least 70 entries. Together with
	 * ATTR_B8 (0x46) and ATTR_C8 (0x47), it is one of the three largest positions in the class.
	 */
	public static final int ATTR_A8 = 0x45;
	public static final int ATTR_B0 = 0x0;
	public static final int ATTR_B1 = 0x1;
	public static final int ATTR_B3 = 0x2;
	public static final int ATTR_B4 = 0x3;
	public static final int ATTR_B5 = 0x12;
	public static final int ATTR_B6 = 0x0;
	public static final int ATTR_B7 = 0x10;
	public static final int ATTR_B8 = 0x46;
	public static final int ATTR_C0 = 0x1;
	public static final int ATTR_C1 = 0x2;
	public static final int ATTR_C3 = 0x3;
	public static final int ATTR_C4 = 0x4;
	public static final int ATTR_C5 = 0x13;
	public static final int ATTR_C6 = 0x1;
	public static final int ATTR_C7 = 0x11;
	/**
	 * 0x47 is 71, the largest constant in the class. STYLEABLE_k7 has exactly 72 entries, so 71 is
	 * its last valid position. STYLEABLE_E, with 127 entries, also reaches it, while arrays such
	 * as STYLEABLE_a (29 entries) do not.
	 */
	public static final int ATTR_C8 = 0x47;
	public static final int ATTR_D0 = 0x2;
	public static final int ATTR_D1 = 0x3;
	public static final int ATTR_D3 = 0x4;
	public static final int ATTR_D5 = 0x14;
	public static final int ATTR_D6 = 0x2;
	public static final int ATTR_D7 = 0x12;
	public static final int ATTR_E0 = 0x3;
	public static final int ATTR_E1 = 0x4;
	public static final int ATTR_E3 = 0x6;
	public static final int ATTR_E5 = 0x15;
	public static final int ATTR_E6 = 0x3;
	public static final int ATTR_E7 = 0x13;
	public static final int ATTR_E8 = 0x0;
	public static final int ATTR_F0 = 0x4;
	public static final int ATTR_F1 = 0x5;
	public static final int ATTR_F3 = 0x7;
	public static final int ATTR_F5 = 0x16;
	public static final int ATTR_F6 = 0x4;
	public static final int ATTR_F7 = 0x14;
	public static final int ATTR_F8 = 0x1;
	public static final int ATTR_G = 0x0;
	public static final int ATTR_G0 = 0x5;
	public static final int ATTR_G1 = 0x6;
	public static final int ATTR_G3 = 0x8;
	public static final int ATTR_G5 = 0x17;
	public static final int ATTR_G6 = 0x5;
	public static final int ATTR_G7 = 0x15;
	public static final int ATTR_G8 = 0x2;
	public static final int ATTR_H = 0x1;
	public static final int ATTR_H0 = 0x6;
	public static final int ATTR_H1 = 0x7;
	public static final int ATTR_H3 = 0x9;
	public static final int ATTR_H5 = 0x18;
	public static final int ATTR_H6 = 0x6;
	public static final int ATTR_H7 = 0x16;
	public static final int ATTR_I = 0x2;
	public static final int ATTR_I0 = 0x7;
	public static final int ATTR_I1 = 0x8;
	public static final int ATTR_I5 = 0x19;
	public static final int ATTR_I6 = 0x7;
	public static final int ATTR_I7 = 0x17;
	public static final int ATTR_J = 0x3;
	public static final int ATTR_J0 = 0x8;
	public static final int ATTR_J1 = 0x9;
	public static final int ATTR_J3 = 0x0;
	public static final int ATTR_J5 = 0x1a;
	public static final int ATTR_J6 = 0x8;
	public static final int ATTR_J7 = 0x18;
	public static final int ATTR_K = 0x4;
	public static final int ATTR_K0 = 0x9;
	public static final int ATTR_K1 = 0xa;
	public static final int ATTR_K3 = 0x1;
	public static final int ATTR_K5 = 0x1b;
	public static final int ATTR_K6 = 0x9;
	public static final int ATTR_K7 = 0x19;
	public static final int ATTR_L = 0x5;
	public static final int ATTR_L0 = 0xa;
	public static final int ATTR_L1 = 0xb;
	public static final int ATTR_L3 = 0x2;
	/**
	 * Values do not follow the names in steps of one: ATTR_K5 is 0x1b (27) but ATTR_L5 is 0x1e
	 * (30). A value therefore cannot be inferred from a neighbouring name and has to be read from
	 * its own line.
	 */
	public static final int ATTR_L5 = 0x1e;
	public static final int ATTR_L7 = 0x1a;
	public static final int ATTR_M = 0x6;
	public static final int ATTR_M0 = 0xb;
	public static final int ATTR_M1 = 0xc;
	public static final int ATTR_M3 = 0x3;
	public static final int ATTR_M5 = 0x1f;
	public static final int ATTR_M7 = 0x1b;
	public static final int ATTR_N = 0x7;
	public static final int ATTR_N0 = 0xc;
	public static final int ATTR_N1 = 0xd;
	public static final int ATTR_N3 = 0x4;
	public static final int ATTR_N4 = 0x0;
	public static final int ATTR_N5 = 0x20;
	public static final int ATTR_N7 = 0x1c;
	public static final int ATTR_O = 0x8;
	public static final int ATTR_O0 = 0xd;
	public static final int ATTR_O1 = 0xe;
	public static final int ATTR_O3 = 0x5;
	public static final int ATTR_O4 = 0x1;
	public static final int ATTR_O5 = 0x21;
	public static final int ATTR_O7 = 0x1d;
	public static final int ATTR_P = 0x9;
	public static final int ATTR_P0 = 0xe;
	public static final int ATTR_P1 = 0xf;
	public static final int ATTR_P3 = 0x6;
	public static final int ATTR_P4 = 0x2;
	public static final int ATTR_P5 = 0x22;
	public static final int ATTR_P7 = 0x1e;
	public static final int ATTR_Q = 0xa;
	public static final int ATTR_Q0 = 0xf;
	public static final int ATTR_Q1 = 0x10;
	public static final int ATTR_Q3 = 0x7;
	public static final int ATTR_Q4 = 0x3;
	public static final int ATTR_Q7 = 0x1f;
	public static final int ATTR_R = 0xb;
	public static final int ATTR_R0 = 0x10;
	public static final int ATTR_R1 = 0x11;
	public static final int ATTR_R3 = 0x8;
	public static final int ATTR_R4 = 0x4;
	public static final int ATTR_R7 = 0x20;
	public static final int ATTR_S0 = 0x11;
	public static final int ATTR_S1 = 0x12;
	public static final int ATTR_S3 = 0x9;
	public static final int ATTR_S7 = 0x21;
	public static final int ATTR_T0 = 0x12;
	public static final int ATTR_T1 = 0x13;
	public static final int ATTR_T2 = 0x0;
	public static final int ATTR_T4 = 0x0;
	public static final int ATTR_T7 = 0x22;
	public static final int ATTR_U0 = 0x13;
	public static final int ATTR_U1 = 0x14;
	public static final int ATTR_U2 = 0x1;
	public static final int ATTR_U4 = 0x1;
	public static final int ATTR_U7 = 0x23;
	public static final int ATTR_V = 0x0;
	public static final int ATTR_V0 = 0x14;
	public static final int ATTR_V1 = 0x15;
	public static final int ATTR_V2 = 0x2;
	public static final int ATTR_V3 = 0x0;
	public static final int ATTR_V4 = 0x2;
	public static final int ATTR_V6 = 0x0;
	public static final int ATTR_V7 = 0x24;
	public static final int ATTR_W = 0x1;
	public static final int ATTR_W0 = 0x15;
	public static final int ATTR_W1 = 0x16;
	public static final int ATTR_W2 = 0x3;
	public static final int ATTR_W3 = 0x1;
	public static final int ATTR_W4 = 0x3;
	public static final int ATTR_W5 = 0x0;
	public static final int ATTR_W6 = 0x1;
	public static final int ATTR_W7 = 0x25;
	public static final int ATTR_X = 0x2;
	public static final int ATTR_X0 = 0x16;
	public static final int ATTR_X1 = 0x17;
	public static final int ATTR_X2 = 0x4;
	public static final int ATTR_X3 = 0x2;
	public static final int ATTR_X4 = 0x4;
	public static final int ATTR_X6 = 0x2;
	public static final int ATTR_X7 = 0x26;
	public static final int ATTR_Y0 = 0x17;
	public static final int ATTR_Y2 = 0x5;
	public static final int ATTR_Y3 = 0x3;
	public static final int ATTR_Y4 = 0x5;
	public static final int ATTR_Y6 = 0x3;
	public static final int ATTR_Y7 = 0x27;
	public static final int ATTR_Z = 0x0;
	public static final int ATTR_Z0 = 0x18;
	public static final int ATTR_Z1 = 0x0;
	public static final int ATTR_Z3 = 0x4;
	public static final int ATTR_Z4 = 0x6;
	public static final int ATTR_Z6 = 0x4;
	public static final int ATTR_Z7 = 0x28;
	public static final int ATTR_a0 = 0x1;
	public static final int ATTR_a1 = 0x19;
	public static final int ATTR_a2 = 0x1;
	public static final int ATTR_a3 = 0x0;
	public static final int ATTR_a4 = 0x6;
	public static final int ATTR_a5 = 0x7;
	public static final int ATTR_a7 = 0x5;
	public static final int ATTR_a8 = 0x29;
	public static final int ATTR_b0 = 0x2;
	public static final int ATTR_b1 = 0x1a;
	public static final int ATTR_b3 = 0x1;
	public static final int ATTR_b4 = 0x7;
	public static final int ATTR_b5 = 0x8;
	public static final int ATTR_b6 = 0x0;
	public static final int ATTR_b7 = 0x6;
	public static final int ATTR_b8 = 0x2a;
	public static final int ATTR_c0 = 0x3;
	public static final int ATTR_c1 = 0x1b;
	public static final int ATTR_c3 = 0x2;
	public static final int ATTR_c4 = 0x8;
	public static final int ATTR_c5 = 0x9;
	public static final int ATTR_c7 = 0x7;
	public static final int ATTR_c8 = 0x2b;
	public static final int ATTR_d0 = 0x4;
	public static final int ATTR_d1 = 0x1c;
	public static final int ATTR_d3 = 0x3;
	public static final int ATTR_d4 = 0x9;
	public static final int ATTR_d5 = 0xa;
	public static final int ATTR_d6 = 0x0;
	public static final int ATTR_d7 = 0x8;
	public static final int ATTR_d8 = 0x2c;
	public static final int ATTR_e0 = 0x5;
	public static final int ATTR_e1 = 0x1d;
	public static final int ATTR_e3 = 0x4;
	public static final int ATTR_e4 = 0xa;
	public static final int ATTR_e5 = 0xb;
	public static final int ATTR_e7 = 0x9;
	public static final int ATTR_e8 = 0x2d;
	public static final int ATTR_f0 = 0x6;
	public static final int ATTR_f1 = 0x1e;
	public static final int ATTR_f3 = 0x5;
	public static final int ATTR_f5 = 0xc;
	public static final int ATTR_f7 = 0xa;
	public static final int ATTR_f8 = 0x2e;
	public static final int ATTR_g0 = 0x7;
	public static final int ATTR_g1 = 0x1f;
	public static final int ATTR_g3 = 0x6;
	public static final int ATTR_g5 = 0xd;
	public static final int ATTR_g7 = 0xc;
	public static final int ATTR_g8 = 0x2f;
	public static final int ATTR_h0 = 0x8;
	public static final int ATTR_h1 = 0x20;
	public static final int ATTR_h3 = 0x7;
	public static final int ATTR_h6 = 0x0;
	public static final int ATTR_h7 = 0xe;
	public static final int ATTR_h8 = 0x30;
	public static final int ATTR_i0 = 0x9;
	public static final int ATTR_i1 = 0x21;
	public static final int ATTR_i3 = 0x8;
	public static final int ATTR_i4 = 0x0;
	public static final int ATTR_i6 = 0x1;
	public static final int ATTR_i8 = 0x31;
	public static final int ATTR_j0 = 0xa;
	public static final int ATTR_j1 = 0x22;
	public static final int ATTR_j3 = 0x9;
	public static final int ATTR_j4 = 0x1;
	public static final int ATTR_j5 = 0x0;
	public static final int ATTR_j6 = 0x2;
	public static final int ATTR_j7 = 0x0;
	public static final int ATTR_j8 = 0x32;
	public static final int ATTR_k0 = 0xb;
	public static final int ATTR_k1 = 0x23;
	public static final int ATTR_k3 = 0xa;
	public static final int ATTR_k5 = 0x1;
	public static final int ATTR_k6 = 0x3;
	public static final int ATTR_k8 = 0x33;
	public static final int ATTR_l = 0x0;
	public static final int ATTR_l0 = 0xc;
	public static final int ATTR_l1 = 0x24;
	public static final int ATTR_l3 = 0xb;
	public static final int ATTR_l4 = 0x0;
	public static final int ATTR_l5 = 0x2;
	public static final int ATTR_l6 = 0x4;
	public static final int ATTR_l7 = 0x0;
	public static final int ATTR_l8 = 0x34;
	public static final int ATTR_m = 0x1;
	public static final int ATTR_m0 = 0xd;
	public static final int ATTR_m1 = 0x25;
	public static final int ATTR_m3 = 0xc;
	public static final int ATTR_m4 = 0x1;
	public static final int ATTR_m5 = 0x3;
	public static final int ATTR_m6 = 0x5;
	public static final int ATTR_m7 = 0x1;
	public static final int ATTR_m8 = 0x35;
	public static final int ATTR_n = 0x2;
	public static final int ATTR_n0 = 0xe;
	/**
	 * 0x27 is 39, while ATTR_m1 just above is 0x25 (37). This is another place where adjacent
	 * names skip a position, so the next name in a series is not necessarily the next slot in the
	 * array.
	 */
	public static final int ATTR_n1 = 0x27;
	public static final int ATTR_n3 = 0xd;
	public static final int ATTR_n5 = 0x4;
	public static final int ATTR_n6 = 0x6;
	public static final int ATTR_n7 = 0x2;
	public static final int ATTR_n8 = 0x36;
	public static final int ATTR_o = 0x3;
	public static final int ATTR_o0 = 0xf;
	public static final int ATTR_o1 = 0x28;
	public static final int ATTR_o2 = 0x0;
	public static final int ATTR_o3 = 0xe;
	public static final int ATTR_o5 = 0x5;
	public static final int ATTR_o6 = 0x7;
	public static final int ATTR_o7 = 0x3;
	public static final int ATTR_o8 = 0x37;
	public static final int ATTR_p = 0x4;
	public static final int ATTR_p0 = 0x10;
	public static final int ATTR_p1 = 0x29;
	public static final int ATTR_p2 = 0x1;
	public static final int ATTR_p3 = 0xf;
	public static final int ATTR_p4 = 0x0;
	public static final int ATTR_p5 = 0x6;
	public static final int ATTR_p6 = 0x8;
	public static final int ATTR_p7 = 0x4;
	public static final int ATTR_p8 = 0x38;
	public static final int ATTR_q = 0x5;
	public static final int ATTR_q0 = 0x11;
	public static final int ATTR_q3 = 0x10;
	public static final int ATTR_q4 = 0x1;
	public static final int ATTR_q5 = 0x7;
	public static final int ATTR_q6 = 0x9;
	public static final int ATTR_q7 = 0x5;
	public static final int ATTR_q8 = 0x39;
	public static final int ATTR_r = 0x6;
	public static final int ATTR_r0 = 0x12;
	public static final int ATTR_r3 = 0x13;
	public static final int ATTR_r4 = 0x2;
	public static final int ATTR_r5 = 0x8;
	public static final int ATTR_r7 = 0x6;
	public static final int ATTR_r8 = 0x3a;
	public static final int ATTR_s = 0x7;
	public static final int ATTR_s0 = 0x13;
	public static final int ATTR_s2 = 0x0;
	public static final int ATTR_s3 = 0x14;
	public static final int ATTR_s5 = 0x9;
	public static final int ATTR_s7 = 0x7;
	public static final int ATTR_s8 = 0x3b;
	public static final int ATTR_t = 0x8;
	public static final int ATTR_t0 = 0x14;
	public static final int ATTR_t1 = 0x0;
	public static final int ATTR_t3 = 0x15;
	public static final int ATTR_t4 = 0x0;
	public static final int ATTR_t5 = 0xa;
	public static final int ATTR_t6 = 0x2;
	public static final int ATTR_t7 = 0x8;
	/**
	 * 0x3e is 62, while ATTR_s8 above is 0x3b (59). No constant in the class holds 0x3c (60) or
	 * 0x3d (61), so array entries at those two positions are named by no constant here.
	 */
	public static final int ATTR_t8 = 0x3e;
	public static final int ATTR_u0 = 0x15;
	public static final int ATTR_u1 = 0x1;
	public static final int ATTR_u4 = 0x1;
	public static final int ATTR_u5 = 0xb;
	public static final int ATTR_u6 = 0x3;
	public static final int ATTR_u7 = 0x9;
	public static final int ATTR_u8 = 0x3f;
	public static final int ATTR_v0 = 0x17;
	public static final int ATTR_v3 = 0x0;
	public static final int ATTR_v4 = 0x2;
	public static final int ATTR_v5 = 0xc;
	public static final int ATTR_v6 = 0x4;
	public static final int ATTR_v7 = 0xa;
	public static final int ATTR_v8 = 0x40;
	public static final int ATTR_w = 0x0;
	public static final int ATTR_w1 = 0x0;
	public static final int ATTR_w3 = 0x1;
	public static final int ATTR_w5 = 0xd;
	public static final int ATTR_w6 = 0x5;
	public static final int ATTR_w7 = 0xb;
	public static final int ATTR_w8 = 0x41;
	public static final int ATTR_x = 0x1;
	public static final int ATTR_x1 = 0x1;
	public static final int ATTR_x2 = 0x0;
	public static final int ATTR_x3 = 0x2;
	public static final int ATTR_x5 = 0xe;
	public static final int ATTR_x6 = 0x6;
	public static final int ATTR_x7 = 0xc;
	public static final int ATTR_x8 = 0x42;
	public static final int ATTR_y = 0x2;
	public static final int ATTR_y1 = 0x2;
	public static final int ATTR_y2 = 0x1;
	public static final int ATTR_y3 = 0x3;
	public static final int ATTR_y4 = 0x0;
	public static final int ATTR_y5 = 0xf;
	public static final int ATTR_y7 = 0xd;
	public static final int ATTR_y8 = 0x43;
	public static final int ATTR_z2 = 0x2;
	public static final int ATTR_z4 = 0x1;
	public static final int ATTR_z5 = 0x10;
	public static final int ATTR_z7 = 0xe;
	public static final int ATTR_z8 = 0x44;
	/**
	 * The STYLEABLE_ fields are blank finals: each is declared without a value and assigned
	 * exactly once in the static block below. javac rejects the class if any of them is left
	 * unassigned or assigned twice, so adding an array means adding both a declaration here and
	 * one assignment there. final fixes only the reference, so every reader of a field shares the
	 * same array object and sees any entry written into it.
	 */
	public static final int[] STYLEABLE_a;
	public static final int[] STYLEABLE_b;
	public static final int[] STYLEABLE_c;
	public static final int[] STYLEABLE_d;
	public static final int[] STYLEABLE_e;
	public static final int[] STYLEABLE_f;
	public static final int[] STYLEABLE_g;
	public static final int[] STYLEABLE_h;
	public static final int[] STYLEABLE_i;
	public static final int[] STYLEABLE_j;
	public static final int[] STYLEABLE_k;
	/**
	 * Unlike the ATTR_ constants, these array fields are not compile-time constants. The first
	 * read of any of them initializes AttrIds and runs the whole static block. The JVM performs
	 * class initialization once even when several threads reach it together, and later reads see
	 * the filled arrays.
	 */
	public static final int[] STYLEABLE_u;
	public static final int[] STYLEABLE_v;
	public static final int[] STYLEABLE_z;
	public static final int[] STYLEABLE_A;
	public static final int[] STYLEABLE_B;
	public static final int[] STYLEABLE_C;
	public static final int[] STYLEABLE_D;
	public static final int[] STYLEABLE_E;
	public static final int[] STYLEABLE_F;
	public static final int[] STYLEABLE_S;
	public static final int[] STYLEABLE_T;
	public static final int[] STYLEABLE_U;
	public static final int[] STYLEABLE_Y;
	public static final int[] STYLEABLE_w0;
	public static final int[] STYLEABLE_x0;
	public static final int[] STYLEABLE_y0;
	public static final int[] STYLEABLE_z0;
	public static final int[] STYLEABLE_A0;
	public static final int[] STYLEABLE_q1;
	public static final int[] STYLEABLE_r1;
	public static final int[] STYLEABLE_s1;
	public static final int[] STYLEABLE_v1;
	public static final int[] STYLEABLE_z1;
	public static final int[] STYLEABLE_Y1;
	public static final int[] STYLEABLE_b2;
	public static final int[] STYLEABLE_c2;
	public static final int[] STYLEABLE_d2;
	public static final int[] STYLEABLE_e2;
	public static final int[] STYLEABLE_f2;
	public static final int[] STYLEABLE_g2;
	public static final int[] STYLEABLE_h2;
	public static final int[] STYLEABLE_i2;
	public static final int[] STYLEABLE_j2;
	public static final int[] STYLEABLE_k2;
	public static final int[] STYLEABLE_l2;
	public static final int[] STYLEABLE_m2;
	public static final int[] STYLEABLE_n2;
	public static final int[] STYLEABLE_q2;
	public static final int[] STYLEABLE_r2;
	public static final int[] STYLEABLE_t2;
	public static final int[] STYLEABLE_u2;
	public static final int[] STYLEABLE_v2;
	public static final int[] STYLEABLE_w2;
	public static final int[] STYLEABLE_A2;
	public static final int[] STYLEABLE_B2;
	public static final int[] STYLEABLE_C2;
	public static final int[] STYLEABLE_D2;
	public static final int[] STYLEABLE_E2;
	public static final int[] STYLEABLE_F2;
	public static final int[] STYLEABLE_G2;
	public static final int[] STYLEABLE_H2;
	public static final int[] STYLEABLE_I2;
	public static final int[] STYLEABLE_J2;
	public static final int[] STYLEABLE_K2;
	public static final int[] STYLEABLE_L2;
	public static final int[] STYLEABLE_M2;
	public static final int[] STYLEABLE_N2;
	public static final int[] STYLEABLE_O2;
	public static final int[] STYLEABLE_P2;
	public static final int[] STYLEABLE_Q2;
	public static final int[] STYLEABLE_R2;
	public static final int[] STYLEABLE_S2;
	public static final int[] STYLEABLE_Z2;
	public static final int[] STYLEABLE_u3;
	public static final int[] STYLEABLE_z3;
	public static final int[] STYLEABLE_I3;
	public static final int[] STYLEABLE_T3;
	public static final int[] STYLEABLE_U3;
	public static final int[] STYLEABLE_f4;
	public static final int[] STYLEABLE_g4;
	public static final int[] STYLEABLE_h4;
	public static final int[] STYLEABLE_k4;
	public static final int[] STYLEABLE_n4;
	public static final int[] STYLEABLE_o4;
	public static final int[] STYLEABLE_s4;
	public static final int[] STYLEABLE_w4;
	public static final int[] STYLEABLE_x4;
	public static final int[] STYLEABLE_D4;
	public static final int[] STYLEABLE_E4;
	public static final int[] STYLEABLE_F4;
	public static final int[] STYLEABLE_G4;
	public static final int[] STYLEABLE_H4;
	public static final int[] STYLEABLE_I4;
	public static final int[] STYLEABLE_J4;
	public static final int[] STYLEABLE_K4;
	public static final int[] STYLEABLE_L4;
	public static final int[] STYLEABLE_M4;
	public static final int[] STYLEABLE_S4;
	public static final int[] STYLEABLE_h5;
	public static final int[] STYLEABLE_i5;
	public static final int[] STYLEABLE_Q5;
	public static final int[] STYLEABLE_R5;
	public static final int[] STYLEABLE_S5;
	public static final int[] STYLEABLE_T5;
	public static final int[] STYLEABLE_U5;
	public static final int[] STYLEABLE_V5;
	public static final int[] STYLEABLE_X5;
	public static final int[] STYLEABLE_Y5;
	public static final int[] STYLEABLE_Z5;
	public static final int[] STYLEABLE_a6;
	public static final int[] STYLEABLE_c6;
	public static final int[] STYLEABLE_e6;
	public static final int[] STYLEABLE_f6;
	public static final int[] STYLEABLE_g6;
	public static final int[] STYLEABLE_r6;
	public static final int[] STYLEABLE_s6;
	public static final int[] STYLEABLE_y6;
	public static final int[] STYLEABLE_z6;
	public static final int[] STYLEABLE_A6;
	public static final int[] STYLEABLE_L6;
	public static final int[] STYLEABLE_M6;
	public static final int[] STYLEABLE_N6;
	public static final int[] STYLEABLE_O6;
	public static final int[] STYLEABLE_P6;
	public static final int[] STYLEABLE_Q6;
	public static final int[] STYLEABLE_R6;
	public static final int[] STYLEABLE_S6;
	public static final int[] STYLEABLE_T6;
	public static final int[] STYLEABLE_U6;
	public static final int[] STYLEABLE_i7;
	public static final int[] STYLEABLE_k7;
	public static final int[] STYLEABLE_D8;
	public static final int[] STYLEABLE_H8;
	public static final int[] STYLEABLE_I8;
	public static final int[] STYLEABLE_J8;
	public static final int[] STYLEABLE_K8;
	public static final int[] STYLEABLE_L8;
	public static final int[] STYLEABLE_M8;
	public static final int[] STYLEABLE_N8;
	public static final int[] STYLEABLE_O8;
	public static final int[] STYLEABLE_P8;

	static {
		// 29 entries, so positions 0 to 28 are valid. For example, 2130903456 sits at position 12
		// here. The same id is at position 3 in STYLEABLE_k, 2 in STYLEABLE_T and 0 in
		// STYLEABLE_l2, so the position of an id must be looked up per array. Inserting or
		// removing an entry shifts every later position by one, which changes what each constant
		// at or above that point selects.
		STYLEABLE_a = new int[]{2130903119, 2130903126, 2130903127, 2130903346, 2130903347, 2130903348, 2130903349,
				2130903350, 2130903351, 2130903393, 2130903419, 2130903420, 2130903456, 2130903582, 2130903590,
				2130903596, 2130903597, 2130903601, 2130903621, 2130903645, 2130903780, 2130903911, 2130903970,
				2130903978, 2130903979, 2130904123, 2130904127, 2130904259, 2130904273};
		// A single entry, so 0x0 is the only valid position, and any constant of 1 or more throws
		// when applied here. STYLEABLE_c on the next line has the same one-slot shape.
		STYLEABLE_b = new int[]{16842931};
		STYLEABLE_c = new int[]{16843071};
		// An empty array: every position, 0x0 included, throws ArrayIndexOutOfBoundsException, and
		// a loop over its length runs zero times. STYLEABLE_z below is also empty, but it is a
		// separate object, so the two compare unequal with == while Arrays.equals treats them as
		// equal.
		STYLEABLE_d = new int[0];
		// Starts with the same two ids as STYLEABLE_a, so positions 0 and 1 pick the same ids in
		// both arrays. From position 2 on, the two differ. 2130904273 is at position 5 here but at
		// 28 in STYLEABLE_a, and 2130904127 is at 4 here but at 26 there.
		STYLEABLE_e = new int[]{2130903119, 2130903126, 2130903269, 2130903582, 2130904127, 2130904273};
		STYLEABLE_f = new int[]{2130903485, 2130903628};
		STYLEABLE_g = new int[]{16842994, 2130903183, 2130903186, 2130903769, 2130903770, 2130903906, 2130904060,
				2130904068};
		STYLEABLE_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		STYLEABLE_i = new int[]{16842960, 16843161};
		// Position 0 holds 16843161, the same id found at position 1 of STYLEABLE_i and as the
		// only entry of STYLEABLE_O6. One id thus answers to three different positions depending
		// on the array.
		STYLEABLE_j = new int[]{16843161, 16843849, 16843850, 16843851};
		STYLEABLE_k = new int[]{16842964, 16843919, 16844096, 2130903456, 2130903486, 2130903758, 2130903759,
				2130903760, 2130904112};
		STYLEABLE_u = new int[]{2130904103, 2130904104, 2130904108, 2130904109};
		STYLEABLE_v = new int[]{2130903753, 2130903754, 2130903755};
		STYLEABLE_z = new int[0];
		STYLEABLE_A = new int[]{16843033, 2130904091, 2130904256, 2130904257};
		STYLEABLE_B = new int[]{16843074, 2130904252, 2130904253, 2130904254};
		STYLEABLE_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
		STYLEABLE_D = new int[]{16842804, 2130903113, 2130903114, 2130903115, 2130903116, 2130903117, 2130903436,
				2130903437, 2130903439, 2130903440, 2130903442, 2130903443, 2130903444, 2130903445, 2130903460,
				2130903521, 2130903559, 2130903568, 2130903672, 2130903762, 2130904171, 2130904226};
		// 127 entries, so positions 0 to 126 are valid, making this the longest array in the
		// class. Every ATTR_ constant, the largest being 0x47 (71), stays in range here. An edit
		// that removes entries below position 71 would push any constant used with this array
		// toward the end or past it.
		STYLEABLE_E = new int[]{16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047,
				2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055,
				2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
				2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072,
				2130903073, 2130903074, 2130903075, 2130903080, 2130903086, 2130903087, 2130903088, 2130903089,
				2130903111, 2130903156, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903188,
				2130903189, 2130903215, 2130903226, 2130903282, 2130903283, 2130903284, 2130903287, 2130903288,
				2130903289, 2130903291, 2130903313, 2130903315, 2130903328, 2130903362, 2130903416, 2130903417,
				2130903418, 2130903425, 2130903430, 2130903449, 2130903450, 2130903453, 2130903454, 2130903455,
				2130903596, 2130903615, 2130903765, 2130903766, 2130903767, 2130903768, 2130903771, 2130903772,
				2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903779, 2130903938,
				2130903939, 2130903940, 2130903969, 2130903971, 2130903986, 2130903988, 2130903989, 2130903990,
				2130904021, 2130904029, 2130904030, 2130904031, 2130904079, 2130904080, 2130904135, 2130904194,
				2130904196, 2130904197, 2130904198, 2130904200, 2130904201, 2130904202, 2130904203, 2130904214,
				2130904215, 2130904277, 2130904278, 2130904280, 2130904281, 2130904322, 2130904336, 2130904337,
				2130904338, 2130904339, 2130904340, 2130904341, 2130904342, 2130904343, 2130904344, 2130904345};
		STYLEABLE_F = new int[]{2130903120, 2130903130, 2130903131, 2130903133, 2130903134, 2130903135, 2130903598,
				2130903599, 2130903836, 2130903919, 2130904320, 2130904321};
		STYLEABLE_S = new int[]{16843065, 2130903587, 2130903623, 2130903850, 2130904050, 2130904052, 2130904289,
				2130904292, 2130904297};
		// 17 entries. 2130903456 sits at position 2 here, compared with 12 in STYLEABLE_a. A
		// constant written for that array would therefore pick a different id if it were read
		// against this one.
		STYLEABLE_T = new int[]{2130903085, 2130903128, 2130903456, 2130903504, 2130903505, 2130903506, 2130903507,
				2130903508, 2130903509, 2130903510, 2130903591, 2130903845, 2130903910, 2130903931, 2130903933,
				2130903934, 2130904000};
		STYLEABLE_U = new int[]{16843072, 2130903336, 2130903639};
		// 24 entries. Positions 14 to 20 hold, in the same order, the seven ids that make up
		// STYLEABLE_F2. So STYLEABLE_F2 at position 0 and this array at position 14 both give
		// 2130903785. The first five entries also match the first five of STYLEABLE_s6, so
		// positions 0 to 4 agree between these two arrays.
		STYLEABLE_Y = new int[]{16843039, 16843040, 16843840, 2130903128, 2130903142, 2130903143, 2130903144,
				2130903145, 2130903146, 2130903148, 2130903149, 2130903150, 2130903151, 2130903575, 2130903785,
				2130903786, 2130903787, 2130903931, 2130903933, 2130903934, 2130903937, 2130904037, 2130904045,
				2130904049};
		STYLEABLE_w0 = new int[]{2130903093};
		STYLEABLE_x0 = new int[]{2130903985, 2130904048};
		// 13 entries. Position 0 is 16843071, the only entry of STYLEABLE_c. Position 1 is
		// 16843072, which is also position 0 of STYLEABLE_U. Shared ids keep different positions
		// across these three arrays.
		STYLEABLE_y0 = new int[]{16843071, 16843072, 2130903192, 2130903193, 2130903194, 2130903196, 2130903197,
				2130903198, 2130903352, 2130903353, 2130903355, 2130903356, 2130903358};
		STYLEABLE_z0 = new int[]{16843016, 2130903212, 2130903213, 2130903214};
		// 42 entries, positions 0 to 41. 16843237 is at position 6 here but at position 0 in
		// STYLEABLE_T3, and 2130903218 follows it in both. The two arrays share ids while placing
		// them at different positions.
		STYLEABLE_A0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903218,
				2130903219, 2130903223, 2130903224, 2130903227, 2130903228, 2130903229, 2130903231, 2130903232,
				2130903233, 2130903234, 2130903235, 2130903236, 2130903237, 2130903242, 2130903243, 2130903244,
				2130903246, 2130903262, 2130903263, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268,
				2130903472, 2130903588, 2130903602, 2130903607, 2130904003, 2130904037, 2130904045, 2130904057,
				2130904216, 2130904231};
		// 2130904032 is at position 4 here and at position 2 in STYLEABLE_u3. 2130904070 is at
		// position 6 here and at position 3 there.
		STYLEABLE_q1 = new int[]{2130903217, 2130903238, 2130903239, 2130903240, 2130904032, 2130904069, 2130904070};
		STYLEABLE_r1 = new int[]{2130903624, 2130903626, 2130903627};
		STYLEABLE_s1 = new int[]{2130903258, 2130903261};
		STYLEABLE_v1 = new int[]{2130903259, 2130903816, 2130904033};
		STYLEABLE_z1 = new int[]{2130903273, 2130903274, 2130903275, 2130903360, 2130903488, 2130903489, 2130903490,
				2130903491, 2130903492, 2130903493, 2130903494, 2130903495, 2130903503, 2130903570, 2130903840,
				2130904013, 2130904015, 2130904113, 2130904259, 2130904261, 2130904262, 2130904269, 2130904272,
				2130904276};
		STYLEABLE_Y1 = new int[]{2130903683, 2130903684};
		// 16843173 is position 0 here and in STYLEABLE_D2, but position 2 in STYLEABLE_M4. The
		// same id is therefore reached with 0 in two arrays and with 2 in the third.
		STYLEABLE_b2 = new int[]{16843173, 16843551, 16844359, 2130903094, 2130903668};
		STYLEABLE_c2 = new int[]{16843015, 2130903180, 2130903190, 2130903191};
		// The long run starting at 2130903685 appears in this array and in STYLEABLE_e2,
		// STYLEABLE_g2 and STYLEABLE_L2, but it starts at a different position in each. It begins
		// at 55 here, 57 in STYLEABLE_e2, 59 in STYLEABLE_g2 and 16 in STYLEABLE_L2. Sharing
		// positions between these arrays thus fails even where their contents overlap.
		STYLEABLE_d2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
				16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
				16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903098,
				2130903101, 2130903137, 2130903138, 2130903139, 2130903211, 2130903341, 2130903342, 2130903435,
				2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546,
				2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903553, 2130903554, 2130903555,
				2130903556, 2130903557, 2130903578, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689,
				2130903690, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697,
				2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705,
				2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713,
				2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721,
				2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729,
				2130903730, 2130903732, 2130903733, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741,
				2130903742, 2130903743, 2130903746, 2130903757, 2130903900, 2130903901, 2130903948, 2130903956,
				2130903962, 2130903980, 2130903981, 2130903982, 2130904300, 2130904302, 2130904304, 2130904327};
		STYLEABLE_e2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
				16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
				16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903137, 2130903138,
				2130903139, 2130903211, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 2130903338,
				2130903341, 2130903342, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544,
				2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903553,
				2130903554, 2130903555, 2130903556, 2130903557, 2130903578, 2130903676, 2130903685, 2130903686,
				2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693, 2130903694,
				2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702,
				2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710,
				2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718,
				2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726,
				2130903727, 2130903728, 2130903729, 2130903730, 2130903732, 2130903733, 2130903737, 2130903738,
				2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903746, 2130903751, 2130903757};
		STYLEABLE_f2 = new int[]{2130903344, 2130903961};
		// Inside the shared run, this array goes from 2130903702 straight to 2130903704, while
		// STYLEABLE_d2 and STYLEABLE_e2 include 2130903703. The offset between this array and
		// those two therefore changes at that point and is not constant along the run.
		STYLEABLE_g2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
				16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
				16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
				16843840, 2130903098, 2130903101, 2130903137, 2130903138, 2130903139, 2130903211, 2130903337,
				2130903341, 2130903342, 2130903414, 2130903435, 2130903539, 2130903540, 2130903541, 2130903542,
				2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550,
				2130903551, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903578, 2130903685,
				2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903693,
				2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701,
				2130903702, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710,
				2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718,
				2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903727,
				2130903728, 2130903729, 2130903730, 2130903732, 2130903733, 2130903737, 2130903738, 2130903739,
				2130903740, 2130903741, 2130903742, 2130903743, 2130903746, 2130903757, 2130903900, 2130903901,
				2130903948, 2130903956, 2130903962, 2130903982, 2130904302, 2130904304};
		STYLEABLE_h2 = new int[]{2130903667, 2130904111};
		STYLEABLE_i2 = new int[]{16842931, 2130903680, 2130903681, 2130903682, 2130903731, 2130903744, 2130903745};
		STYLEABLE_j2 = new int[]{2130903109, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392,
				2130903394, 2130903395, 2130903396, 2130903847};
		STYLEABLE_k2 = new int[]{2130903107, 2130903108, 2130903136, 2130903281, 2130903441, 2130903574, 2130904078,
				2130904237};
		STYLEABLE_l2 = new int[]{2130903456};
		STYLEABLE_m2 = new int[]{2130903272, 2130903456, 2130903496, 2130903497, 2130903588, 2130904057, 2130904061};
		STYLEABLE_n2 = new int[]{2130903140, 2130903141};
		STYLEABLE_q2 = new int[]{16842766, 2130903128, 2130903129, 2130903155, 2130903456, 2130903472, 2130903511,
				2130903512, 2130903588, 2130903600, 2130903838, 2130903976, 2130904003, 2130904037, 2130904045,
				2130904057, 2130904313};
		STYLEABLE_r2 = new int[]{2130903140};
		STYLEABLE_t2 = new int[]{2130903656, 2130903763};
		STYLEABLE_u2 = new int[]{2130903560, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566};
		STYLEABLE_v2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903558, 2130903567, 2130903568,
				2130903569, 2130904310};
		STYLEABLE_w2 = new int[]{16843017, 16843264, 2130903572};
		// 16842961 is at position 2 here but at position 1 in STYLEABLE_B2 on the next line.
		// Position 0 is 16842755 in both arrays.
		STYLEABLE_A2 = new int[]{16842755, 16842960, 16842961};
		STYLEABLE_B2 = new int[]{16842755, 16842961};
		STYLEABLE_C2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
				16844048, 16844049, 16844050, 16844051};
		STYLEABLE_D2 = new int[]{16843173, 16844052};
		STYLEABLE_E2 = new int[]{2130903096, 2130903152, 2130903174, 2130903361, 2130903384, 2130903616, 2130903617,
				2130903618, 2130903619, 2130903929, 2130904005, 2130904006, 2130904008, 2130904329};
		// Seven entries, which also appear in the same order at positions 14 to 20 of STYLEABLE_Y.
		// Position k here holds the same id as position k + 14 there.
		STYLEABLE_F2 = new int[]{2130903785, 2130903786, 2130903787, 2130903931, 2130903933, 2130903934, 2130903937};
		STYLEABLE_G2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
				16843559, 16843560, 16843770, 16843840, 2130903386, 2130903573, 2130903900, 2130903902, 2130904300,
				2130904302, 2130904304};
		// 21 entries, sharing their first 16 with STYLEABLE_J2. Position 16 is 2130904331 here but
		// 2130904330 in STYLEABLE_J2, so positions 16 to 20 pick different ids in the two arrays
		// even though positions 0 to 15 agree.
		STYLEABLE_H2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
				16843770, 16843840, 2130903386, 2130903573, 2130903900, 2130903902, 2130904302, 2130904304,
				2130904331, 2130904332, 2130904333, 2130904334, 2130904335};
		STYLEABLE_I2 = new int[]{2130903386, 2130903435, 2130903573, 2130903665, 2130903902, 2130903948, 2130903951,
				2130903952, 2130903953, 2130903954, 2130904071, 2130904302};
		STYLEABLE_J2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
				16843770, 16843840, 2130903386, 2130903573, 2130903900, 2130903902, 2130904302, 2130904304,
				2130904330, 2130904331, 2130904332, 2130904333, 2130904334};
		STYLEABLE_K2 = new int[]{2130903573, 2130903902, 2130903903, 2130903904, 2130903921, 2130903923, 2130903924,
				2130904306, 2130904307, 2130904308, 2130904324, 2130904325, 2130904326};
		// 2130903685 sits at position 16 here, after the 16 ids on the first two lines. In
		// STYLEABLE_d2 it sits at 55.
		STYLEABLE_L2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
				16843702, 2130903137, 2130903138, 2130903139, 2130903211, 2130903341, 2130903342, 2130903578,
				2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692,
				2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700,
				2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708,
				2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716,
				2130903717, 2130903718, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725,
				2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903732, 2130903733, 2130903737,
				2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903746, 2130903757,
				2130903837, 2130903842, 2130903849, 2130903853};
		STYLEABLE_M2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903420, 2130903428, 2130903843,
				2130904056};
		STYLEABLE_N2 = new int[]{16842931, 16842996, 16842997, 16843137};
		STYLEABLE_O2 = new int[]{2130903620, 2130903625};
		STYLEABLE_P2 = new int[]{16843436, 16843437};
		STYLEABLE_Q2 = new int[]{2130903121, 2130903122, 2130903123, 2130903124};
		STYLEABLE_R2 = new int[]{2130903788, 2130903789, 2130903790, 2130903791, 2130903792, 2130903793};
		STYLEABLE_S2 = new int[]{16843296, 16843916, 2130904064, 2130904065, 2130904066, 2130904067};
		STYLEABLE_Z2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903128, 2130903129,
				2130903370, 2130903456, 2130903601, 2130903603, 2130903604, 2130903606, 2130903608, 2130903609,
				2130904003, 2130904037, 2130904045, 2130904114, 2130904115, 2130904275};
		STYLEABLE_u3 = new int[]{16842766, 2130903216, 2130904032, 2130904070};
		STYLEABLE_z3 = new int[]{16843277, 2130903399, 2130903400, 2130903401, 2130903402, 2130903916, 2130903987,
				2130904346, 2130904347, 2130904348};
		STYLEABLE_I3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903637, 2130903649, 2130903650,
				2130903657, 2130903658, 2130903662};
		STYLEABLE_T3 = new int[]{16843237, 2130903195, 2130903218, 2130903220, 2130903221, 2130903222, 2130903223,
				2130904003, 2130904037, 2130904045, 2130904105, 2130904114, 2130904115};
		// 11 entries. 2130903190 is at position 5 and 2130904315 at position 10. STYLEABLE_h4
		// holds these same two ids at positions 0 and 1, and STYLEABLE_R6 holds 2130904315 alone
		// at 0.
		STYLEABLE_U3 = new int[]{16843015, 2130903180, 2130903182, 2130903184, 2130903185, 2130903190, 2130903210,
				2130903225, 2130903474, 2130903481, 2130904315};
		STYLEABLE_f4 = new int[]{2130904106, 2130904107};
		STYLEABLE_g4 = new int[]{2130903421, 2130903426, 2130903427, 2130903429, 2130903673};
		STYLEABLE_h4 = new int[]{2130903190, 2130904315};
		STYLEABLE_k4 = new int[]{2130904037, 2130904045};
		STYLEABLE_n4 = new int[]{2130904240, 2130904241, 2130904242, 2130904293, 2130904294, 2130904295};
		// These three entries differ from STYLEABLE_s4 on the next line only at position 0. So
		// positions 1 and 2 give the same ids in both arrays, and position 0 does not.
		STYLEABLE_o4 = new int[]{16843958, 16844159, 2130903762};
		STYLEABLE_s4 = new int[]{16842804, 16844159, 2130903762};
		STYLEABLE_w4 = new int[]{2130903260, 2130903666};
		STYLEABLE_x4 = new int[]{2130903781, 2130903783, 2130903910, 2130904124, 2130904260};
		// 16843156 is at position 2 here and at position 4 in STYLEABLE_E4. 16843230 and 16843231
		// move likewise from 3 and 4 here to 5 and 6 there. 16843232, at position 5 here, does not
		// occur in STYLEABLE_E4.
		STYLEABLE_D4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
		STYLEABLE_E4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
				16843234, 16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078, 2130903095,
				2130903345, 2130903608, 2130903609, 2130903920, 2130904051, 2130904283};
		STYLEABLE_F4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903975,
				2130904116};
		STYLEABLE_G4 = new int[]{2130903854, 2130903855, 2130903856, 2130903857, 2130903858, 2130903859};
		STYLEABLE_H4 = new int[]{2130903098, 2130903101, 2130903435, 2130903899, 2130903901, 2130903948, 2130903980,
				2130903981, 2130903982, 2130904302};
		STYLEABLE_I4 = new int[]{2130903922, 2130903925};
		STYLEABLE_J4 = new int[]{2130903104, 2130903385, 2130903676, 2130903860, 2130903900, 2130904058};
		STYLEABLE_K4 = new int[]{2130903403, 2130903677};
		STYLEABLE_L4 = new int[]{2130904168, 2130904169, 2130904170};
		STYLEABLE_M4 = new int[]{16843093, 16843097, 16843173, 2130903784, 2130904037};
		STYLEABLE_S4 = new int[]{2130903128, 2130903456, 2130903635, 2130903636, 2130903641, 2130903642, 2130903646,
				2130903647, 2130903648, 2130903660, 2130903661, 2130903662, 2130903671, 2130903844};
		STYLEABLE_h5 = new int[]{2130903581, 2130903644, 2130903846, 2130903931, 2130903937};
		STYLEABLE_i5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903158, 2130903426, 2130903427,
				2130903447, 2130903456, 2130903581, 2130903636, 2130903638, 2130903640, 2130903641, 2130903642,
				2130903643, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654,
				2130903655, 2130903659, 2130903662, 2130903663, 2130903844, 2130904037, 2130904045, 2130904117,
				2130904118, 2130904119, 2130904120, 2130904284};
		STYLEABLE_Q5 = new int[]{2130903257, 2130904166};
		STYLEABLE_R5 = new int[]{2130903110, 2130903432, 2130903433, 2130903434, 2130903761, 2130903833, 2130903841,
				2130903905, 2130903914, 2130903927, 2130904004, 2130904086, 2130904087, 2130904088, 2130904089,
				2130904090, 2130904285, 2130904286, 2130904287};
		STYLEABLE_S5 = new int[]{16843126, 16843465, 2130903928};
		STYLEABLE_T5 = new int[]{2130904102};
		STYLEABLE_U5 = new int[]{16842972, 16843551, 2130903719, 2130903900, 2130904327};
		STYLEABLE_V5 = new int[]{2130903816};
		STYLEABLE_X5 = new int[]{2130903851, 2130904319};
		STYLEABLE_Y5 = new int[]{2130903930, 2130903936};
		STYLEABLE_Z5 = new int[]{16842948, 16842987, 16842993, 2130903513, 2130903514, 2130903515, 2130903516,
				2130903517, 2130903678, 2130904002, 2130904077, 2130904092};
		STYLEABLE_a6 = new int[]{2130903630};
		STYLEABLE_c6 = new int[]{2130903147};
		STYLEABLE_e6 = new int[]{16842804, 16843087, 16843088, 2130903407, 2130903410, 2130903456, 2130903571,
				2130903589, 2130903910, 2130904114, 2130904115, 2130904258};
		STYLEABLE_f6 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903099,
				2130903100, 2130903112, 2130903262, 2130903335, 2130903409, 2130903576, 2130903581, 2130903589,
				2130903610, 2130903675, 2130903983, 2130903984, 2130904017, 2130904018, 2130904020, 2130904121,
				2130904131, 2130904314, 2130904328};
		STYLEABLE_g6 = new int[]{2130903365, 2130903366, 2130903367, 2130903368, 2130903369, 2130903371, 2130903372,
				2130903373, 2130903374, 2130903375};
		STYLEABLE_r6 = new int[]{2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903357, 2130903358,
				2130904037, 2130904045, 2130904114, 2130904115};
		STYLEABLE_s6 = new int[]{16843039, 16843040, 16843840, 2130903128, 2130903142, 2130903364, 2130904037,
				2130904045};
		STYLEABLE_y6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903579, 2130903580, 2130903669,
				2130903670, 2130903852, 2130904238, 2130904239, 2130904243, 2130904244, 2130904245, 2130904249,
				2130904250, 2130904251, 2130904255, 2130904289, 2130904290, 2130904291, 2130904296};
		STYLEABLE_z6 = new int[]{2130904073, 2130904074, 2130904075};
		STYLEABLE_A6 = new int[]{16843039, 2130903077, 2130903102, 2130903125, 2130903128, 2130903129, 2130903456,
				2130903834, 2130904037, 2130904045};
		STYLEABLE_L6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903970};
		STYLEABLE_M6 = new int[]{16842960, 2130903343};
		// Holds the same six ids in the same order as STYLEABLE_h, so every position gives the
		// same id in both arrays. It is still a separate object, so an entry written into one
		// array does not show up in the other.
		STYLEABLE_N6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		STYLEABLE_O6 = new int[]{16843161};
		STYLEABLE_P6 = new int[]{2130903411};
		STYLEABLE_Q6 = new int[]{16843044, 16843045, 16843074, 2130904059, 2130904085, 2130904133, 2130904134,
				2130904136, 2130904246, 2130904247, 2130904248, 2130904288, 2130904298, 2130904299};
		STYLEABLE_R6 = new int[]{2130904315};
		STYLEABLE_S6 = new int[]{16842754, 16842994, 16843087};
		// 27 entries, positions 0 to 26, so constants up to 0x1a (26) stay in range here.
		STYLEABLE_T6 = new int[]{2130904137, 2130904138, 2130904139, 2130904140, 2130904141, 2130904142, 2130904143,
				2130904144, 2130904145, 2130904146, 2130904147, 2130904148, 2130904149, 2130904150, 2130904151,
				2130904152, 2130904153, 2130904154, 2130904155, 2130904156, 2130904157, 2130904158, 2130904160,
				2130904161, 2130904163, 2130904164, 2130904165};
		STYLEABLE_U6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
				16843107, 16843108, 16843692, 16844165, 2130903559, 2130903568, 2130904171, 2130904226};
		STYLEABLE_i7 = new int[]{2130904221};
		// 72 entries, so 0x47 (71) is exactly its last valid position. The first seven ids are of
		// one form and the remaining 65 of another, which leaves the mixed order intact.
		STYLEABLE_k7 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903163,
				2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171,
				2130903172, 2130903173, 2130903378, 2130903379, 2130903380, 2130903381, 2130903382, 2130903383,
				2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469,
				2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903482, 2130903483,
				2130903487, 2130903583, 2130903584, 2130903585, 2130903586, 2130903592, 2130903593, 2130903594,
				2130903595, 2130903943, 2130903944, 2130903945, 2130903946, 2130903947, 2130903958, 2130903959,
				2130903960, 2130903972, 2130903973, 2130903974, 2130904037, 2130904045, 2130904095, 2130904096,
				2130904097, 2130904098, 2130904099, 2130904100, 2130904101, 2130904128, 2130904129, 2130904130};
		STYLEABLE_D8 = new int[]{16842804, 2130903470, 2130903471};
		// Positions 5 to 10 hold 2130903346 through 2130903351, the same six ids found at
		// positions 3 to 8 of STYLEABLE_a. The run is shifted by two between the arrays.
		STYLEABLE_H8 = new int[]{16842927, 16843072, 2130903181, 2130903270, 2130903271, 2130903346, 2130903347,
				2130903348, 2130903349, 2130903350, 2130903351, 2130903780, 2130903782, 2130903835, 2130903844,
				2130903908, 2130903909, 2130903970, 2130904123, 2130904125, 2130904126, 2130904259, 2130904263,
				2130904264, 2130904265, 2130904266, 2130904267, 2130904268, 2130904270, 2130904271};
		STYLEABLE_I8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903128};
		// Position 0 is 16843552, which is position 1 of STYLEABLE_G2. Across positions 0 to 8
		// this array stays one step behind STYLEABLE_G2.
		STYLEABLE_J8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
				16843560, 16843770, 16843840, 2130904300};
		STYLEABLE_K8 = new int[]{16842960, 2130903118, 2130903339, 2130903340, 2130903451, 2130903677, 2130903897,
				2130903948, 2130904093, 2130904301, 2130904303};
		STYLEABLE_L8 = new int[]{2130903343, 2130903996, 2130903997, 2130903998, 2130903999};
		STYLEABLE_M8 = new int[]{16842752, 16842970, 2130903932, 2130903935, 2130904236};
		STYLEABLE_N8 = new int[]{16842964, 2130903128, 2130903129};
		STYLEABLE_O8 = new int[]{16842948};
		// The last assignment in the static block. Once it runs, every STYLEABLE_ field declared
		// above holds its array.
		STYLEABLE_P8 = new int[]{16842960, 16842994, 16842995};
	}
}
