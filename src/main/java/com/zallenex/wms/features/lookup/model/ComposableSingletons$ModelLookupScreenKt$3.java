/*
 * Stateless three-argument lambda object for an NH receiver named $this$item. It passes TE.u the
 * receiver and its name, then either calls only N() or hands qU.k the composer and the result of
 * c.d applied to HN.a and 2.
 */
package com.zallenex.wms.features.lookup.model;

import androidx.compose.foundation.layout.c;

import unnamed.HN;
import unnamed.NH;
import unnamed.Qz;
import unnamed.Sj;
import unnamed.TE;
import unnamed.Xj;
import unnamed.qU;
import unnamed.zi0;

final class ComposableSingletons$ModelLookupScreenKt$3 implements Qz {
   public static final ComposableSingletons$ModelLookupScreenKt$3 INSTANCE = new ComposableSingletons$ModelLookupScreenKt$3();

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      // Casts the receiver to NH and the composer to Sj, then unboxes changed and returns zi0.a.
      invoke((NH) scope, (Sj) composer, ((Number) changed).intValue());
      return zi0.a;
   }

   public final void invoke(NH $this$item, Sj composer, int changed) {
      TE.u($this$item, "$this$item");
      // This gate uses mask 81, bits 0, 4 and 6, and the target 16. Example: changed 16 gives 16,
      // so z() is checked. Changed 17 gives 17, so qU.k always runs.
      if ((changed & 81) == 16 && ((Xj) composer).z()) {
         ((Xj) composer).N();
      } else {
         qU.k(composer, c.d(HN.a, 2));
      }
   }

   public ComposableSingletons$ModelLookupScreenKt$3() {}
}
