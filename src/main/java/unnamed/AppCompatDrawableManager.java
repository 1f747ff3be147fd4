/*
 * Resolves drawables by resource id, builds a few composite drawables itself, and tints them from
 * the current theme. loadDrawable first checks once that vector drawables load. It then tries
 * loadDrawableFromCache, which serves cached constant states or builds layered and star drawables,
 * and falls back to Context.getDrawable. The result then passes through tintDrawable and
 * DrawableFixes.fix. Both the drawable cache and the tint-list cache are WeakHashMaps keyed by
 * Context, so their entries go away with the Context. While delegate is null, no custom drawable
 * is built and no tint or filter is applied.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import com.zallenex.wms.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class AppCompatDrawableManager {
    /**
     * Filled lazily by getInstance; one instance is shared by all its callers.
     */
    public static AppCompatDrawableManager instance;
    /**
     * Maps each Context to a LongKeyedCache of WeakReferences to constant states, so both the
     * Context and the cached state can be collected.
     */
    public final WeakHashMap drawableCaches;
    /**
     * Supplies tint lists, id arrays and star drawables; the null checks throughout make it
     * optional.
     */
    public DrawableTintHooks delegate;
    /**
     * Created on the first successful tint-list lookup in getTintList.
     */
    public WeakHashMap tintLists;
    /**
     * Set before the vector test load, so the nested loadDrawable call skips the check instead of
     * recursing.
     */
    public boolean vectorDrawableChecked;
    /**
     * Scratch value reused by every lookup; the shown callers reach it only while holding this
     * instance's lock through loadDrawable.
     */
    public TypedValue tempTypedValue;
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * Shared by all instances; filters are stored in it under a key built from color and mode.
     */
    public static final ColorFilterCache COLOR_FILTER_CACHE = new ColorFilterCache(6);

    public AppCompatDrawableManager() {
        this.drawableCaches = new WeakHashMap(0);
    }

    /**
     * The method is already static synchronized, so the inner block re-takes the same class lock
     * and only adds reentry; the first caller creates the instance.
     */
    public static synchronized AppCompatDrawableManager getInstance() {
        AppCompatDrawableManager appCompatDrawableManager;
        synchronized (AppCompatDrawableManager.class) {
            if (instance == null) {
                instance = new AppCompatDrawableManager();
            }
            appCompatDrawableManager = instance;
        }
        return appCompatDrawableManager;
    }

    /**
     * Returns a shared filter for a color and mode pair, creating and caching it on a miss. Key
     * example: color 0 with a mode whose hashCode is h gives h + (0 + 31) * 31 = h + 961.
     */
    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(
            int color, PorterDuff.Mode mode) {
        PorterDuffColorFilter porterDuffColorFilter;
        synchronized (AppCompatDrawableManager.class) {
            BoundedCache cache = COLOR_FILTER_CACHE;
            int hashCode = mode.hashCode() + ((color + 31) * 31);
            PorterDuffColorFilter porterDuffColorFilter2 = (PorterDuffColorFilter) cache.get(hashCode);
            if (porterDuffColorFilter2 == null) {
                porterDuffColorFilter2 = new PorterDuffColorFilter(color, mode);
                cache.put(hashCode, porterDuffColorFilter2);
            }
            porterDuffColorFilter = porterDuffColorFilter2;
        }
        return porterDuffColorFilter;
    }

    /**
     * Returns a new drawable from a cached constant state, or builds one of four composite
     * drawables when a delegate is set and caches its state; any other id yields null so the
     * caller loads it the normal way.
     */
    public final Drawable loadDrawableFromCache(Context context, int resId) {
        if (this.tempTypedValue == null) {
            this.tempTypedValue = new TypedValue();
        }
        TypedValue typedValue = this.tempTypedValue;
        // Passing true resolves references, so the key below describes the final value rather than
        // the reference to it.
        context.getResources().getValue(resId, typedValue, true);
        // The asset cookie fills the high 32 bits and data the low bits; cookie 3 with data 16
        // gives 0x0000000300000010.
        long key = ((long) typedValue.assetCookie << 32) | typedValue.data;
        Drawable cachedDrawable;
        // Map reads and evictions run under this instance's lock, as does the store further down.
        synchronized (this) {
            LongKeyedCache entries = (LongKeyedCache) this.drawableCaches.get(context);
            cachedDrawable = null;
            if (entries != null) {
                WeakReference reference = (WeakReference) entries.get(key);
                if (reference != null) {
                    Drawable.ConstantState state = (Drawable.ConstantState) reference.get();
                    if (state != null) {
                        // newDrawable gives each caller a new Drawable instance built from the
                        // shared state.
                        cachedDrawable = state.newDrawable(context.getResources());
                    } else {
                        // The state was collected, so the stale entry is dropped and the drawable
                        // is rebuilt below when possible.
                        entries.remove(key);
                    }
                }
            }
        }
        if (cachedDrawable != null) {
            return cachedDrawable;
        }
        DrawableTintHooks hooks = this.delegate;
        Drawable created = null;
        if (hooks != null) {
            // Only these four ids are built here; the top background is two layers loaded through
            // getDrawable, which re-enters the synchronized loadDrawable.
            if (resId == R.drawable.abc_cab_background_top_material) {
                created = new LayerDrawable(new Drawable[]{getDrawable(context, R.drawable.abc_cab_background_internal_bg), getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)});
            } else if (resId == R.drawable.abc_ratingbar_material) {
                // The three rating-bar ids differ only in the dimension resource passed for the
                // star size.
                created = DrawableTintHooks.createStarDrawable(this, context, R.dimen.abc_star_big);
            } else if (resId == R.drawable.abc_ratingbar_indicator_material) {
                created = DrawableTintHooks.createStarDrawable(this, context, R.dimen.abc_star_medium);
            } else if (resId == R.drawable.abc_ratingbar_small_material) {
                created = DrawableTintHooks.createStarDrawable(this, context, R.dimen.abc_star_small);
            }
        }
        if (created != null) {
            // Copies the configuration mask from the resolved value onto the built drawable.
            created.setChangingConfigurations(typedValue.changingConfigurations);
            synchronized (this) {
                Drawable.ConstantState constantState = created.getConstantState();
                // A drawable without a constant state is returned but never cached.
                if (constantState != null) {
                    LongKeyedCache entries = (LongKeyedCache) this.drawableCaches.get(context);
                    if (entries == null) {
                        // The per-Context cache is made on the first store.
                        entries = new LongKeyedCache(null);
                        this.drawableCaches.put(context, entries);
                    }
                    entries.put(key, new WeakReference(constantState));
                }
            }
        }
        return created;
    }

    /**
     * Loads with nullIfUntinted false, so an untinted drawable is still returned.
     */
    public final synchronized Drawable getDrawable(Context context, int resId) {
        return loadDrawable(context, resId, false);
    }

    /**
     * Steps run in this order: vector check, cache or build, platform load, tint, then
     * DrawableFixes.fix. A null result skips tinting and fixing and is returned as is.
     */
    public final synchronized Drawable loadDrawable(Context context, int resId, boolean nullIfUntinted) {
        if (!this.vectorDrawableChecked) {
            // Set before the nested load so the recursive getDrawable skips this block.
            this.vectorDrawableChecked = true;
            Drawable drawable = getDrawable(context, R.drawable.abc_vector_test);
            // Passes for a CompatVectorDrawable or the platform VectorDrawable class name;
            // anything else, including null, fails.
            if (drawable == null || (!(drawable instanceof CompatVectorDrawable) && !"android.graphics.drawable.VectorDrawable".equals(drawable.getClass().getName()))) {
                // Cleared before throwing, so the next call runs the check again.
                this.vectorDrawableChecked = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        Drawable result = loadDrawableFromCache(context, resId);
        if (result == null) {
            result = context.getDrawable(resId);
        }
        if (result != null) {
            // Can become null when nullIfUntinted is true and nothing was tinted.
            result = tintDrawable(context, resId, nullIfUntinted, result);
        }
        if (result != null) {
            DrawableFixes.fix(result);
        }
        return result;
    }

    /**
     * Looks up the Context's cached list first. On a miss it asks the delegate and stores only
     * non-null results, so ids without a list are asked again on every call.
     */
    public final synchronized ColorStateList getTintList(Context context, int resId) {
        IntKeyedCache cachedLists;
        WeakHashMap weakHashMap = this.tintLists;
        ColorStateList colorStateList = (weakHashMap == null || (cachedLists = (IntKeyedCache) weakHashMap.get(context)) == null) ? null : (ColorStateList) cachedLists.get(resId);
        if (colorStateList == null) {
            DrawableTintHooks hooks = this.delegate;
            colorStateList = null;
            if (hooks != null && (colorStateList = hooks.getTintList(context, resId)) != null) {
                // Both cache levels are created lazily.
                if (this.tintLists == null) {
                    this.tintLists = new WeakHashMap();
                }
                IntKeyedCache lists = (IntKeyedCache) this.tintLists.get(context);
                if (lists == null) {
                    lists = new IntKeyedCache(0);
                    this.tintLists.put(context, lists);
                }
                lists.put(resId, colorStateList);
            }
        }
        return colorStateList;
    }

    /**
     * Tints in one of four ways: a tint list, the seek-bar track layers, the rating-bar layers, or
     * a single color filter chosen by id. It returns the same or a mutated drawable. It returns
     * null only in the filter path, when nothing was applied and nullIfUntinted is true.
     */
    public final Drawable tintDrawable(Context context, int resId, boolean nullIfUntinted, Drawable drawable) {
        ColorStateList tintList = getTintList(context, resId);
        PorterDuff.Mode mode = null;
        if (tintList != null) {
            // mutate keeps the tint from reaching other drawables that share this one's state.
            drawable = drawable.mutate();
            drawable.setTintList(tintList);
            // Only the switch thumb overrides the tint mode, to MULTIPLY; other ids keep the
            // drawable's own mode.
            if (this.delegate != null && resId == R.drawable.abc_switch_thumb_material) {
                mode = PorterDuff.Mode.MULTIPLY;
            }
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        } else if (this.delegate != null && resId == R.drawable.abc_seekbar_track_material) {
            // Assumes the track resource loads as a LayerDrawable, since the cast throws
            // otherwise. Background and secondary progress get colorControlNormal, and progress
            // gets colorControlActivated.
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            Drawable background = layerDrawable.findDrawableByLayerId(android.R.id.background);
            int normalColor = ThemeColors.getColor(context, R.attr.colorControlNormal);
            PorterDuff.Mode mode2 = ColorFilters.DEFAULT_MODE;
            DrawableTintHooks.applyColorFilter(background, normalColor, mode2);
            DrawableTintHooks.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.getColor(context, R.attr.colorControlNormal), mode2);
            DrawableTintHooks.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeColors.getColor(context, R.attr.colorControlActivated), mode2);
        } else if (this.delegate == null || !(resId == R.drawable.abc_ratingbar_material || resId == R.drawable.abc_ratingbar_indicator_material || resId == R.drawable.abc_ratingbar_small_material)) {
            DrawableTintHooks hooks = this.delegate;
            boolean tinted = false;
            if (hooks != null) {
                // Stays the default mode unless the multiply list matches.
                PorterDuff.Mode tintMode = ColorFilters.DEFAULT_MODE;
                int colorAttr;
                boolean hasTint;
                int alpha;
                // The checks run in this order, so an id found in more than one array gets the
                // first match.
                if (DrawableTintHooks.contains((int[]) hooks.normalTintIds, resId)) {
                    colorAttr = R.attr.colorControlNormal;
                    hasTint = true;
                    alpha = -1;
                } else if (DrawableTintHooks.contains((int[]) hooks.activatedTintIds, resId)) {
                    colorAttr = R.attr.colorControlActivated;
                    hasTint = true;
                    alpha = -1;
                } else if (DrawableTintHooks.contains((int[]) hooks.multiplyTintIds, resId)) {
                    tintMode = PorterDuff.Mode.MULTIPLY;
                    colorAttr = android.R.attr.colorBackground;
                    hasTint = true;
                    alpha = -1;
                } else if (resId == R.drawable.abc_list_divider_mtrl_alpha) {
                    // Math.round(40.8f) is 41, which setAlpha applies after the filter.
                    alpha = Math.round(40.8f);
                    hasTint = true;
                    colorAttr = android.R.attr.colorForeground;
                } else {
                    if (resId != R.drawable.abc_dialog_material_background) {
                        // No attribute and no tint, so nothing changes for this id.
                        colorAttr = 0;
                        hasTint = false;
                    } else {
                        colorAttr = android.R.attr.colorBackground;
                        hasTint = true;
                    }
                    alpha = -1;
                }
                if (hasTint) {
                    Drawable mutated = drawable.mutate();
                    mutated.setColorFilter(ColorFilters.getFilter(ThemeColors.getColor(context, colorAttr), tintMode));
                    // -1 means the alpha is left as is.
                    if (alpha != -1) {
                        mutated.setAlpha(alpha);
                    }
                    tinted = true;
                }
            }
            if (!tinted) {
                // Returns null instead of the untouched drawable only when the caller asked for
                // that.
                if (nullIfUntinted) {
                    return null;
                }
            }
        } else {
            // Rating-bar ids with a delegate: the background uses the alternate normal color,
            // while both progress layers use colorControlActivated.
            LayerDrawable layerDrawable2 = (LayerDrawable) drawable;
            Drawable background2 = layerDrawable2.findDrawableByLayerId(android.R.id.background);
            int backgroundColor = ThemeColors.getAltColor(context, R.attr.colorControlNormal);
            PorterDuff.Mode mode5 = ColorFilters.DEFAULT_MODE;
            DrawableTintHooks.applyColorFilter(background2, backgroundColor, mode5);
            DrawableTintHooks.applyColorFilter(layerDrawable2.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeColors.getColor(context, R.attr.colorControlActivated), mode5);
            DrawableTintHooks.applyColorFilter(layerDrawable2.findDrawableByLayerId(android.R.id.progress), ThemeColors.getColor(context, R.attr.colorControlActivated), mode5);
        }
        return drawable;
    }
}
