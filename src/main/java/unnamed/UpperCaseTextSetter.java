/*
 * Stores edited text into a MutableState, with caseId choosing the rule and the labels handed to
 * NullChecks. Cases 0 to 23, except 15, upper-case the input with Locale.ROOT before storing it.
 * Case 15 stores the input as typed. Every other id stores the input only if it has at most six
 * characters, all digits. Each call returns UnitValue.INSTANCE whether or not the state changed.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class UpperCaseTextSetter implements UnaryFunction {
    /**
     * Fixed at construction; every value outside 0 to 23, negatives included, reaches the default
     * digit rule.
     */
    public final int caseId;
    /**
     * The only state written; one instance updates one value.
     */
    public final MutableState state;

    public UpperCaseTextSetter(MutableState mutableState, int caseId) {
        this.caseId = caseId;
        this.state = mutableState;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        // One class serves many callbacks; the cases differ only in the check labels, whether the
        // result is upper-cased, and an extra static field read in some of them.
        switch (this.caseId) {
            case 0:
                // The cast throws ClassCastException when the argument is not a String.
                String str = (String) obj;
                // The first label names the captured state and the second the callback argument.
                NullChecks.checkParameter(this.state, "$scanText$delegate");
                NullChecks.checkParameter(str, "it");
                // Locale.ROOT keeps the mapping the same whatever the device locale, e.g. "ab-12c"
                // becomes "AB-12C".
                String upperCase = str.toUpperCase(Locale.ROOT);
                // The result is handed to NullChecks with a label naming the call that produced
                // it.
                NullChecks.checkValue(upperCase, "toUpperCase(...)");
                // Stored on every call, even when the value has not changed.
                this.state.setValue(upperCase);
                return UnitValue.INSTANCE;
            // Same steps and labels as case 0.
            case 1:
                String str2 = (String) obj;
                NullChecks.checkParameter(this.state, "$scanText$delegate");
                NullChecks.checkParameter(str2, "it");
                String upperCase2 = str2.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase2, "toUpperCase(...)");
                this.state.setValue(upperCase2);
                return UnitValue.INSTANCE;
            // Label "$optionalText$delegate", also used by case 16.
            case 2:
                String str3 = (String) obj;
                NullChecks.checkParameter(this.state, "$optionalText$delegate");
                NullChecks.checkParameter(str3, "it");
                String upperCase3 = str3.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase3, "toUpperCase(...)");
                this.state.setValue(upperCase3);
                return UnitValue.INSTANCE;
            // Label "$locationText$delegate", also used by cases 7, 11, 17 and 22.
            case 3:
                String str4 = (String) obj;
                NullChecks.checkParameter(this.state, "$locationText$delegate");
                NullChecks.checkParameter(str4, "it");
                String upperCase4 = str4.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase4, "toUpperCase(...)");
                this.state.setValue(upperCase4);
                return UnitValue.INSTANCE;
            // Label "$oldLocationText$delegate", also used by cases 12 and 19.
            case 4:
                String str5 = (String) obj;
                NullChecks.checkParameter(this.state, "$oldLocationText$delegate");
                NullChecks.checkParameter(str5, "it");
                String upperCase5 = str5.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase5, "toUpperCase(...)");
                this.state.setValue(upperCase5);
                return UnitValue.INSTANCE;
            // Label "$newLocationText$delegate", also used by case 20.
            case 5:
                String str6 = (String) obj;
                NullChecks.checkParameter(this.state, "$newLocationText$delegate");
                NullChecks.checkParameter(str6, "it");
                String upperCase6 = str6.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase6, "toUpperCase(...)");
                this.state.setValue(upperCase6);
                return UnitValue.INSTANCE;
            // Label "$drNumberText$delegate", also used by case 21.
            case 6:
                String str7 = (String) obj;
                NullChecks.checkParameter(this.state, "$drNumberText$delegate");
                NullChecks.checkParameter(str7, "it");
                String upperCase7 = str7.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase7, "toUpperCase(...)");
                this.state.setValue(upperCase7);
                return UnitValue.INSTANCE;
            case 7:
                String str8 = (String) obj;
                NullChecks.checkParameter(this.state, "$locationText$delegate");
                NullChecks.checkParameter(str8, "it");
                String upperCase8 = str8.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase8, "toUpperCase(...)");
                this.state.setValue(upperCase8);
                return UnitValue.INSTANCE;
            // Label "$boxText$delegate", used only here.
            case 8:
                String str9 = (String) obj;
                NullChecks.checkParameter(this.state, "$boxText$delegate");
                NullChecks.checkParameter(str9, "it");
                String upperCase9 = str9.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase9, "toUpperCase(...)");
                this.state.setValue(upperCase9);
                return UnitValue.INSTANCE;
            // Label "$serialText$delegate", also used by case 18.
            case 9:
                String str10 = (String) obj;
                NullChecks.checkParameter(this.state, "$serialText$delegate");
                NullChecks.checkParameter(str10, "it");
                String upperCase10 = str10.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase10, "toUpperCase(...)");
                this.state.setValue(upperCase10);
                return UnitValue.INSTANCE;
            // Label "$modelText$delegate", used only here.
            case 10:
                String str11 = (String) obj;
                NullChecks.checkParameter(this.state, "$modelText$delegate");
                NullChecks.checkParameter(str11, "it");
                String upperCase11 = str11.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase11, "toUpperCase(...)");
                this.state.setValue(upperCase11);
                return UnitValue.INSTANCE;
            case 11:
                String str12 = (String) obj;
                NullChecks.checkParameter(this.state, "$locationText$delegate");
                NullChecks.checkParameter(str12, "it");
                String upperCase12 = str12.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase12, "toUpperCase(...)");
                // Reading this static field runs its class's initialization if that has not
                // happened yet.
                SimpleDateFormat simpleDateFormat = PalletInventoryViews.isoFormat;
                this.state.setValue(upperCase12);
                return UnitValue.INSTANCE;
            case 12:
                String str13 = (String) obj;
                NullChecks.checkParameter(this.state, "$oldLocationText$delegate");
                NullChecks.checkParameter(str13, "it");
                String upperCase13 = str13.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase13, "toUpperCase(...)");
                this.state.setValue(upperCase13);
                return UnitValue.INSTANCE;
            // Label "$palletText$delegate", also used by case 23.
            case 13:
                String str14 = (String) obj;
                NullChecks.checkParameter(this.state, "$palletText$delegate");
                NullChecks.checkParameter(str14, "it");
                String upperCase14 = str14.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase14, "toUpperCase(...)");
                this.state.setValue(upperCase14);
                return UnitValue.INSTANCE;
            // Label "$destinationText$delegate", used only here.
            case 14:
                String str15 = (String) obj;
                NullChecks.checkParameter(this.state, "$destinationText$delegate");
                NullChecks.checkParameter(str15, "it");
                String upperCase15 = str15.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase15, "toUpperCase(...)");
                this.state.setValue(upperCase15);
                return UnitValue.INSTANCE;
            // The only numbered case that keeps the input's letter case, so this value is stored
            // exactly as typed.
            case 15:
                String str16 = (String) obj;
                NullChecks.checkParameter(this.state, "$searchQuery$delegate");
                NullChecks.checkParameter(str16, "it");
                this.state.setValue(str16);
                return UnitValue.INSTANCE;
            case 16:
                String str17 = (String) obj;
                NullChecks.checkParameter(this.state, "$optionalText$delegate");
                NullChecks.checkParameter(str17, "it");
                String upperCase16 = str17.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase16, "toUpperCase(...)");
                // Same class-initialization effect as the read in case 11, here for another class.
                SimpleDateFormat simpleDateFormat2 = BoxInventoryOutKt.isoFormat;
                this.state.setValue(upperCase16);
                return UnitValue.INSTANCE;
            case 17:
                String str18 = (String) obj;
                NullChecks.checkParameter(this.state, "$locationText$delegate");
                NullChecks.checkParameter(str18, "it");
                String upperCase17 = str18.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase17, "toUpperCase(...)");
                SimpleDateFormat simpleDateFormat3 = BoxInventoryOutKt.isoFormat;
                this.state.setValue(upperCase17);
                return UnitValue.INSTANCE;
            case 18:
                String str19 = (String) obj;
                NullChecks.checkParameter(this.state, "$serialText$delegate");
                NullChecks.checkParameter(str19, "it");
                String upperCase18 = str19.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase18, "toUpperCase(...)");
                // Another static read with the same initialization effect, before the value is
                // stored.
                SimpleDateFormat simpleDateFormat4 = PalletViews.ISO_FORMAT;
                this.state.setValue(upperCase18);
                return UnitValue.INSTANCE;
            case 19:
                String str20 = (String) obj;
                NullChecks.checkParameter(this.state, "$oldLocationText$delegate");
                NullChecks.checkParameter(str20, "it");
                String upperCase19 = str20.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase19, "toUpperCase(...)");
                // Cases 19 and 20 both read this field before storing.
                SimpleDateFormat simpleDateFormat5 = PalletComposables.ISO_DATE_TIME_FORMAT;
                this.state.setValue(upperCase19);
                return UnitValue.INSTANCE;
            case 20:
                String str21 = (String) obj;
                NullChecks.checkParameter(this.state, "$newLocationText$delegate");
                NullChecks.checkParameter(str21, "it");
                String upperCase20 = str21.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase20, "toUpperCase(...)");
                SimpleDateFormat simpleDateFormat6 = PalletComposables.ISO_DATE_TIME_FORMAT;
                this.state.setValue(upperCase20);
                return UnitValue.INSTANCE;
            case 21:
                String str22 = (String) obj;
                NullChecks.checkParameter(this.state, "$drNumberText$delegate");
                NullChecks.checkParameter(str22, "it");
                String upperCase21 = str22.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase21, "toUpperCase(...)");
                this.state.setValue(upperCase21);
                return UnitValue.INSTANCE;
            case 22:
                String str23 = (String) obj;
                NullChecks.checkParameter(this.state, "$locationText$delegate");
                NullChecks.checkParameter(str23, "it");
                String upperCase22 = str23.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase22, "toUpperCase(...)");
                this.state.setValue(upperCase22);
                return UnitValue.INSTANCE;
            case 23:
                String str24 = (String) obj;
                NullChecks.checkParameter(this.state, "$palletText$delegate");
                NullChecks.checkParameter(str24, "it");
                String upperCase23 = str24.toUpperCase(Locale.ROOT);
                NullChecks.checkValue(upperCase23, "toUpperCase(...)");
                this.state.setValue(upperCase23);
                return UnitValue.INSTANCE;
            // Reached by every id other than 0 to 23; its labels differ from those of the numbered
            // cases.
            default:
                String str25 = (String) obj;
                NullChecks.checkParameter(this.state, "$text$delegate");
                NullChecks.checkParameter(str25, "new");
                // Accept only up to six digits
                if (str25.length() <= 6) {
                    // A string of seven or more characters is dropped without scanning; an empty
                    // string skips the loop and is stored.
                    for (int i = 0; i < str25.length(); i++) {
                        // Character.isDigit accepts decimal digits from any Unicode script, not
                        // only ASCII 0 to 9.
                        if (!Character.isDigit(str25.charAt(i))) {
                            // The first non-digit ends the call with the state unchanged; for
                            // "12a" that happens at index 2.
                            return UnitValue.INSTANCE;
                        }
                    }
                    // Reached only when every character passed, e.g. "004512" is stored with its
                    // leading zeros.
                    this.state.setValue(str25);
                }
                // Returned for both accepted and rejected input.
                return UnitValue.INSTANCE;
        }
    }
}
