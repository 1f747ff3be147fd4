/*
 * Builds one variant record from the attributes of the XML element at the parser's current
 * position, read through the Variant styleable: a layout id, an optional ConstraintSet, and four
 * dimension values. A field left at NaN, or layoutId left at -1, means the element does not set
 * that attribute. When the constraints attribute names a layout resource, that layout is inflated
 * and its constraints are copied, so the layout's root must be a ConstraintLayout for the cast to
 * succeed.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.R.styleable;

public final class ConstraintLayoutStateParser {
    public ConstraintSet constraintSet;
    public float elevation;
    public float height;
    public int layoutId;
    public float radius;
    public float width;

    public ConstraintLayoutStateParser(Context context, XmlResourceParser parser) {
        // NaN marks a value the XML does not set, and the loop visits only attributes that are
        // present, so a missing one stays NaN.
        this.width = Float.NaN;
        this.height = Float.NaN;
        this.elevation = Float.NaN;
        this.radius = Float.NaN;
        this.layoutId = -1;
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(Xml.asAttributeSet(parser), styleable.Variant);
        int indexCount = obtainStyledAttributes2.getIndexCount();
        // Only attributes present in the XML are visited. Each index is a position within styleable.Variant.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes2.getIndex(i);
            if (index == styleable.Variant_constraints) {
                int currentId = this.layoutId;
                int resourceId = obtainStyledAttributes2.getResourceId(index, currentId);
                // The id is stored whatever its resource type, but only a layout type builds a
                // ConstraintSet below, so for any other type constraintSet stays null.
                this.layoutId = resourceId;
                String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                String resourceName = context.getResources().getResourceName(resourceId);
                if ("layout".equals(resourceTypeName)) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    // Inflating with a null parent builds a detached view tree only so that clone
                    // can copy its constraints into the new set.
                    constraintSet.clone((ConstraintLayout) LayoutInflater.from(context).inflate(resourceId, null));
                    this.constraintSet = constraintSet;
                }
            } else if (index == styleable.Variant_region_heightLessThan) {
                // getDimension converts the value to pixels for the current display metrics, so a
                // value of 10dp on a 2x screen is stored as 20.
                this.radius = obtainStyledAttributes2.getDimension(index, this.radius);
            } else if (index == styleable.Variant_region_heightMoreThan) {
                this.height = obtainStyledAttributes2.getDimension(index, this.height);
            } else if (index == styleable.Variant_region_widthLessThan) {
                this.elevation = obtainStyledAttributes2.getDimension(index, this.elevation);
            } else if (index == styleable.Variant_region_widthMoreThan) {
                this.width = obtainStyledAttributes2.getDimension(index, this.width);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // recycle hands the TypedArray back to the framework, so it must come after the last read.
        obtainStyledAttributes2.recycle();
    }
}
