/*
 * Keeps four shared lambda wrappers for the model lookup screen. The static initializer runs once,
 * when the class is first used. It wraps each lambda object's INSTANCE in a Di with its own fixed
 * int and false, and stores the wrapper in a static field. The four getters read those fields, so
 * they return non-null wrappers unless other code reassigns the public fields.
 */
package com.zallenex.wms.features.lookup.model;

import unnamed.Di;
import unnamed.Pz;
import unnamed.Qz;

public final class ComposableSingletons$ModelLookupScreenKt {
   public static final ComposableSingletons$ModelLookupScreenKt INSTANCE = new ComposableSingletons$ModelLookupScreenKt();
   /**
    * lambda_1 and lambda_2 hold two-argument Pz lambdas. lambda_3 and lambda_4 hold three-argument
    * Qz lambdas.
    */
   public static Pz lambda_1;
   public static Pz lambda_2;
   public static Qz lambda_3;
   public static Qz lambda_4;

   public final Pz getLambda_1$app_prodRelease() {
      return lambda_1;
   }

   public final Pz getLambda_2$app_prodRelease() {
      return lambda_2;
   }

   public final Qz getLambda_3$app_prodRelease() {
      return lambda_3;
   }

   public final Qz getLambda_4$app_prodRelease() {
      return lambda_4;
   }

   static {
      ComposableSingletons$ModelLookupScreenKt$1 lambda1 = ComposableSingletons$ModelLookupScreenKt$1.INSTANCE;
      // Each wrapper gets a different int constant. Keep each constant paired with its own lambda
      // object.
      lambda_1 = new Di(-422625540, lambda1, false);
      ComposableSingletons$ModelLookupScreenKt$2 lambda2 = ComposableSingletons$ModelLookupScreenKt$2.INSTANCE;
      lambda_2 = new Di(2028706046, lambda2, false);
      ComposableSingletons$ModelLookupScreenKt$3 lambda3 = ComposableSingletons$ModelLookupScreenKt$3.INSTANCE;
      lambda_3 = new Di(-738795393, lambda3, false);
      ComposableSingletons$ModelLookupScreenKt$4 lambda4 = ComposableSingletons$ModelLookupScreenKt$4.INSTANCE;
      lambda_4 = new Di(-2086000428, lambda4, false);
   }
}
