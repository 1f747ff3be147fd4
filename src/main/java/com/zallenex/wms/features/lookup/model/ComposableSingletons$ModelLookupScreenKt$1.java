/*
 * Single stateless lambda object taking a composer and an int. Depending on the int's bits and the
 * composer, it either calls only N() or passes the model_lookup_scan_label string, read through
 * XS.x, to Ef0.b.
 */
package com.zallenex.wms.features.lookup.model;

import com.zallenex.wms.R;

import unnamed.Ef0;
import unnamed.Pz;
import unnamed.Sj;
import unnamed.XS;
import unnamed.Xj;
import unnamed.zi0;

final class ComposableSingletons$ModelLookupScreenKt$1 implements Pz {
   public static final ComposableSingletons$ModelLookupScreenKt$1 INSTANCE = new ComposableSingletons$ModelLookupScreenKt$1();

   @Override
   public Object invoke(Object composer, Object changed) {
      // The generic entry point casts the composer, unboxes changed to an int, forwards the call,
      // and returns zi0.a.
      invoke((Sj) composer, ((Number) changed).intValue());
      return zi0.a;
   }

   public final void invoke(Sj composer, int changed) {
      // Mask 11 keeps bits 0, 1 and 3. Example: changed 2 gives 2, so z() is consulted. Changed 3
      // gives 3, so Ef0.b is always called.
      if ((changed & 11) == 2 && ((Xj) composer).z()) {
         ((Xj) composer).N();
      } else {
         Ef0.b(XS.x(composer, R.string.model_lookup_scan_label), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
      }
   }

   public ComposableSingletons$ModelLookupScreenKt$1() {}
}
