/*
 * Packs many small single-argument functions into one class, choosing each one's behaviour by
 * variant. Variants 0 to 5 convert in both directions between vR and Q6, q10 and S6, and N90 and
 * Q6. Variants 6 to 11 look up a View's parent or an owner stored in its tags, and the remaining
 * variants run checks and lookups on other types. Each branch casts obj to the type it expects, so
 * input of another type throws ClassCastException.
 */
package unnamed

import android.view.View
import com.zallenex.wms.R

internal class LambdaConverter(arity: Int, @JvmField val variant: Int) :
    Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                // a holds the packed value; vR.d and vR.e read the two parts that become the Q6.
                val packed = (obj as vR).a
                val x = vR.d(packed)
                val y = vR.e(packed)
                return Q6(x, y)
            }
            1 -> {
                val q = obj as Q6
                return vR(yn0.i(q.a, q.b))
            }
            2 -> {
                val rect = obj as q10
                return S6(rect.a, rect.b, rect.c, rect.d)
            }
            3 -> {
                val bounds = obj as S6
                return q10(bounds.a, bounds.b, bounds.c, bounds.d)
            }
            4 -> {
                val packed = (obj as N90).a
                val width = N90.d(packed)
                val height = N90.b(packed)
                return Q6(width, height)
            }
            5 -> {
                val q = obj as Q6
                val packed = lS.b(q.a, q.b)
                return N90(packed)
            }
            6 -> {
                val view = obj as View
                // A parent that is not a View, or no parent at all, yields null instead of
                // throwing.
                return view.parent as? View
            }
            7 -> {
                val view = obj as View
                // Null when the tag is unset or holds an object of another type.
                return view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            }
            8 -> {
                val view = obj as View
                return view.parent as? View
            }
            9 -> {
                val view = obj as View
                return view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
            }
            10 -> {
                val view = obj as View
                return view.parent as? View
            }
            11 -> {
                val view = obj as View
                return view.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
            }
            12 -> {
                val item = obj as Ok
                return item.javaClass.simpleName
            }
            13 -> {
                val frame = obj as Wx
                // Variants 13 and 14 fall back to true when SE.T returns null, while 15 and 19
                // fall back to false.
                return SE.T(frame) ?: true
            }
            14 -> {
                val frame = obj as Wx
                return SE.T(frame) ?: true
            }
            15 -> {
                val frame = obj as Wx
                return SE.T(frame) ?: false
            }
            16 -> {
                val ctx = obj as Ts
                // When ctx.d.p is false, q is left untouched and the subtree below is skipped;
                // otherwise q is cleared and traversal goes on.
                return if (!ctx.d.p) {
                    uh0.SkipSubtreeAndContinueTraversal
                } else {
                    ctx.q = null
                    uh0.ContinueTraversal
                }
            }
            17 -> {
                val combined = (obj as HE).a
                // The low 32 bits go to pv.i and the high 32 bits become the first argument of
                // a4.j; for combined 0x0000000500000003, pv.i gets 3 and a4.j gets (5, 0).
                pv.i.invoke((combined and 0xFFFFFFFFL).toInt())
                return HE(a4.j((combined shr 32).toInt(), 0))
            }
            18 -> {
                val combined = (obj as HE).a
                pv.k.invoke((combined and 0xFFFFFFFFL).toInt())
                return HE(a4.j((combined shr 32).toInt(), 0))
            }
            19 -> {
                val frame = obj as Wx
                return SE.T(frame) ?: false
            }
            20 -> {
                (obj as Number).toInt()
                return null
            }
            21 -> {
                // The cast chain requires obj to be a u6 whose c() is an xP whose e is a Cj.
                val destination = ((obj as u6).c() as xP).e as Cj
                // The hierarchy is walked, but neither destination type yields a result here.
                for (node in Sh0.R(destination)) {
                    if (node is Cj) {
                        continue
                    }
                    if (node is Aj) {
                        continue
                    }
                }
                return null
            }
            22 -> {
                // Only the type is checked: any SY gives true, anything else throws.
                obj as SY
                return true
            }
            else -> {
                // Any variant outside 0 to 22, negative ones included, returns D1.e.c().
                return D1.e.c()
            }
        }
    }

    /**
     * Both secondary constructors keep only variant and always pass arity 1; the arity, flag and
     * captured arguments are dropped.
     */
    constructor(unusedArity: Int, variant: Int, flag: Boolean) : this(1, variant)

    constructor(variant: Int, captured: Any?) : this(1, variant)

    companion object {
        // Shared instances exist only for variants 0 to 12; later variants are built through the
        // constructors.
        @JvmField val offsetToPoint = LambdaConverter(1, 0)
        @JvmField val pointToOffset = LambdaConverter(1, 1)
        @JvmField val rectToBounds = LambdaConverter(1, 2)
        @JvmField val boundsToRect = LambdaConverter(1, 3)
        @JvmField val sizeToPoint = LambdaConverter(1, 4)
        @JvmField val pointToSize = LambdaConverter(1, 5)
        @JvmField val viewParentLookup = LambdaConverter(1, 6)
        @JvmField val lifecycleOwnerLookup = LambdaConverter(1, 7)
        @JvmField val viewParentLookupAlt = LambdaConverter(1, 8)
        @JvmField val savedStateOwnerLookup = LambdaConverter(1, 9)
        @JvmField val viewParentLookupAlt2 = LambdaConverter(1, 10)
        @JvmField val viewModelOwnerLookup = LambdaConverter(1, 11)
        @JvmField val simpleClassName = LambdaConverter(1, 12)
    }
}
