/*
 * Stateless three-argument lambda object for a u40 receiver named $this$OutlinedButton. After TE.u
 * is given the receiver and its name, the method either calls only N() or passes the
 * model_lookup_reset string, read through XS.x, to Ef0.b.
 */
package com.zallenex.wms.features.lookup.model;

import com.zallenex.wms.R;

import unnamed.Ef0;
import unnamed.Qz;
import unnamed.Sj;
import unnamed.TE;
import unnamed.XS;
import unnamed.Xj;
import unnamed.u40;
import unnamed.zi0;

final class ComposableSingletons$ModelLookupScreenKt$4 implements Qz {
   public static final ComposableSingletons$ModelLookupScreenKt$4 INSTANCE = new ComposableSingletons$ModelLookupScreenKt$4();

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      // Casts the receiver to u40 and the composer to Sj, forwards the unboxed int, and returns
      // zi0.a.
      invoke((u40) scope, (Sj) composer, ((Number) changed).intValue());
      return zi0.a;
   }

   public final void invoke(u40 $this$OutlinedButton, Sj composer, int changed) {
      TE.u($this$OutlinedButton, "$this$OutlinedButton");
      // Same mask 81 and target 16 as lambda 3. Example: changed 80 gives 80 & 81 = 80, so Ef0.b
      // is called whatever z() returns.
      if ((changed & 81) == 16 && ((Xj) composer).z()) {
         ((Xj) composer).N();
      } else {
         Ef0.b(XS.x(composer, R.string.model_lookup_reset), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
      }
   }

   public ComposableSingletons$ModelLookupScreenKt$4() {}
}
