/*
 * Static table of adapter objects for JDK value types, all built once when the class is
 * initialized, in declaration order. Most entries pair a Class with a TypeFactory, each
 * TypeFactory here taking its own distinct integer argument, and some of those factories are first
 * wrapped in a TypeAdapterWrapper. Primitive entries name both the primitive class and its boxed
 * class with a single factory. A few factories are held alone without a class, and one AdapterSet
 * and one NullSafeFactory complete the set.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class BuiltinTypeAdapters {
    public static final TypeAdapterPair classAdapter = new TypeAdapterPair(Class.class, new TypeAdapterWrapper(new TypeFactory(13), 3), 0);
    public static final TypeAdapterPair bitSetAdapter = new TypeAdapterPair(BitSet.class, new TypeAdapterWrapper(new TypeFactory(23), 3), 0);
    public static final TypeFactory booleanFactory = new TypeFactory(25);
    /**
     * Each PrimitiveAdapterPair names the primitive class first and the boxed class second, with
     * one factory for both.
     */
    public static final PrimitiveAdapterPair booleanPrimitiveAdapter = new PrimitiveAdapterPair(Boolean.TYPE, Boolean.class, new TypeFactory(24));
    public static final PrimitiveAdapterPair bytePrimitiveAdapter = new PrimitiveAdapterPair(Byte.TYPE, Byte.class, new TypeFactory(26));
    public static final PrimitiveAdapterPair shortPrimitiveAdapter = new PrimitiveAdapterPair(Short.TYPE, Short.class, new TypeFactory(27));
    public static final PrimitiveAdapterPair integerPrimitiveAdapter = new PrimitiveAdapterPair(Integer.TYPE, Integer.class, new TypeFactory(28));
    /**
     * The AtomicInteger and AtomicBoolean entries use IntFactory rather than TypeFactory, told
     * apart by arguments 1 and 0.
     */
    public static final TypeAdapterPair atomicIntegerAdapter = new TypeAdapterPair(AtomicInteger.class, new TypeAdapterWrapper(new IntFactory(1), 3), 0);
    public static final TypeAdapterPair atomicBooleanAdapter = new TypeAdapterPair(AtomicBoolean.class, new TypeAdapterWrapper(new IntFactory(0), 3), 0);
    public static final TypeAdapterPair atomicIntegerArrayAdapter = new TypeAdapterPair(AtomicIntegerArray.class, new TypeAdapterWrapper(new TypeFactory(3), 3), 0);
    public static final TypeFactory numberFactory = new TypeFactory(4);
    public static final PrimitiveAdapterPair characterPrimitiveAdapter = new PrimitiveAdapterPair(Character.TYPE, Character.class, new TypeFactory(7));
    public static final TypeFactory decimalFactory = new TypeFactory(9);
    public static final TypeFactory integerFactory = new TypeFactory(10);
    public static final TypeFactory lazyNumberFactory = new TypeFactory(11);
    public static final TypeAdapterPair stringAdapter = new TypeAdapterPair(String.class, new TypeFactory(8), 0);
    public static final TypeAdapterPair stringBuilderAdapter = new TypeAdapterPair(StringBuilder.class, new TypeFactory(12), 0);
    public static final TypeAdapterPair stringBufferAdapter = new TypeAdapterPair(StringBuffer.class, new TypeFactory(14), 0);
    public static final TypeAdapterPair urlAdapter = new TypeAdapterPair(URL.class, new TypeFactory(15), 0);
    public static final TypeAdapterPair uriAdapter = new TypeAdapterPair(URI.class, new TypeFactory(16), 0);
    /**
     * InetAddress and EnumType are the only pairs in this table whose last argument is 1 instead
     * of 0.
     */
    public static final TypeAdapterPair inetAddressAdapter = new TypeAdapterPair(InetAddress.class, new TypeFactory(17), 1);
    public static final TypeAdapterPair uuidAdapter = new TypeAdapterPair(UUID.class, new TypeFactory(18), 0);
    public static final TypeAdapterPair currencyAdapter = new TypeAdapterPair(Currency.class, new TypeAdapterWrapper(new TypeFactory(19), 3), 0);
    /**
     * Calendar support is not keyed by a class here; its factory is wrapped in a NullSafeFactory
     * with argument 1.
     */
    public static final NullSafeFactory calendarFactory = new NullSafeFactory(new TypeFactory(20), 1);
    public static final TypeAdapterPair localeAdapter = new TypeAdapterPair(Locale.class, new TypeFactory(21), 0);
    public static final TypeAdapterPair classMetaAdapter = new TypeAdapterPair(EnumType.class, new TypeFactory(22), 1);
    public static final AdapterSet enumSetAdapter = new AdapterSet(6);

}
