package unnamed

class DerivedResultRecord : Rb0() {
    /**
     * Snapshot id with which this cached result is valid.
     */
    var validSnapshotId: Int = 0

    /**
     * The snapshot write count when this result was validated. During validation, if this
     * and the snapshot id haven't changed, dependencies don't need to be re-validated.
     */
    var validWriteCount: Int = 0

    /**
     * A hash of the dependency records read when the result was validated.
     */
    var resultHash: Int = 0

    /**
     * The state objects read while computing the result, with their read level.
     */
    var dependencies: JO<Pb0> = qR.a as JO<Pb0>

    /**
     * The cached result, or [UNSET] when none has been computed.
     */
    var result: Any? = UNSET

    /**
     * Copies dependencies, result and hash but not validSnapshotId or validWriteCount, which keep
     * their existing values.
     */
    override fun a(value: Rb0) {
        value as DerivedResultRecord
        this.dependencies = value.dependencies
        this.result = value.result
        this.resultHash = value.resultHash
    }

    override fun b(): Rb0 = DerivedResultRecord()

    fun isValid(derivedState: Sr<*>, snapshot: ka0): Boolean {
        val lock = pa0.b
        var isValid = true
        val snapshotChanged = synchronized(lock) {
            !(validSnapshotId == snapshot.d() && validWriteCount == snapshot.h())
        }

        // The dependency hash is recomputed only when the snapshot id or write count differs from
        // the stored pair. An UNSET result is never valid.
        if (result === UNSET || (snapshotChanged && resultHash != computeHash(derivedState, snapshot))) {
            isValid = false
        }

        // Stores the current id and count so later checks against the same snapshot skip the hash.
        if (isValid && snapshotChanged) {
            synchronized(lock) {
                validSnapshotId = snapshot.d()
                validWriteCount = snapshot.h()
            }
        }
        return isValid
    }

    fun computeHash(derivedState: Sr<*>, snapshot: ka0): Int {
        val deps = synchronized(pa0.b) { dependencies }
        // With no dependencies the hash is 7, matching the starting value of a walk.
        if (deps.e != 0) {
            // Each observer's b runs before the walk, and its a runs in finally even if reading a
            // record throws.
            val observers = ST.i()
            for (i in 0 until observers.f) {
                (observers.d[i] as Wj).b()
            }
            try {
                var hash = 7
                val keys = deps.b
                val values = deps.c
                val metadata = deps.a
                val lastIndex = metadata.size - 2
                // Walk the map's control bytes; a byte below 0x80 marks a full slot.
                for (i in 0..lastIndex) {
                    var slot = metadata[i]
                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // Worked example: with lastIndex 3, i = 0..2 scan 8 slots and i = 3 scans
                        // 7.
                        val groupSize = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until groupSize) {
                            if ((slot and 0xffL) < 0x80L) {
                                val index = (i shl 3) + j
                                val stateObject = keys[index] as Pb0
                                // Only dependencies whose read level is 1 enter the hash.
                                if (values[index] == 1) {
                                    val record = if (stateObject is Sr<*>) {
                                        val current = pa0.j(stateObject.g, snapshot) as DerivedResultRecord
                                        stateObject.f(current, snapshot, false, stateObject.e)
                                    } else {
                                        pa0.j(stateObject.d(), snapshot)
                                    }
                                    // A new record object or a changed a value alters the hash.
                                    hash = (hash * 31 + System.identityHashCode(record)) * 31 + record.a
                                }
                            }
                            slot = slot shr 8
                        }
                        if (groupSize != 8) break
                    }
                }
                return hash
            } finally {
                for (i in 0 until observers.f) {
                    (observers.d[i] as Wj).a()
                }
            }
        }
        return 7
    }

    companion object {
        val UNSET = Any()
    }
}
