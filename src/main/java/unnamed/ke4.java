/*
 * A mutable holder of many public fields that a() turns into an androidx.media3.common.Format by
 * passing itself to androidx.media3.common.b. The no-argument constructor seeds default values.
 */
package unnamed;

import androidx.media3.common.DrmInitData;

import java.util.List;

public final class ke4 {

   public final androidx.media3.common.Format a() {
      return new androidx.media3.common.b(this);
   }

   public byte[] B;
   public r72 D;
   public int I;
   public int J;
   public String a;
   public String b;
   public String d;
   public int e;
   public int f;
   public String j;
   public t37 k;
   public String l;
   public String m;
   public String n;
   public List q;
   public DrmInitData r;
   public boolean t;
   public int z;
   public o25 c;
   public int h;
   public int i;
   public int o;
   public int p;
   public long s;
   public int u;
   public int v;
   public int w;
   public int x;
   public float y;
   public float A;
   public int C;
   public int E;
   public int F;
   public int G;
   public int H;
   public int K;
   public int L;
   public int M;
   public int N;
   public int O;
   public int g;

   /**
    * Most int fields start at -1, s at Long.MAX_VALUE, y at -1.0F, A at 1.0F, L at 1, O and g at
    * 0, and c at k89.e; fields not set here keep their Java defaults.
    */
   public ke4() {
      this.c = k89.e;
      this.h = -1;
      this.i = -1;
      this.o = -1;
      this.p = -1;
      this.s = Long.MAX_VALUE;
      this.u = -1;
      this.v = -1;
      this.w = -1;
      this.x = -1;
      this.y = -1.0F;
      this.A = 1.0F;
      this.C = -1;
      this.E = -1;
      this.F = -1;
      this.G = -1;
      this.H = -1;
      this.K = -1;
      this.L = 1;
      this.M = -1;
      this.N = -1;
      this.O = 0;
      this.g = 0;
   }

   // Leaves every field at its Java default.
   public ke4(int i) {
   }

}
