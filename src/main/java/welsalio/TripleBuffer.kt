package welsalio

class TripleBuffer(size: Int = 0) {
    @JvmField
    var data = IntArray(size)
    @JvmField
    var position = 0

    /** Appends the entries v0 + base, v1 + base and base. */
    fun putTriple(v0: Int, v1: Int, base: Int) {
        // The array must be strictly larger than the new position after a write, so it doubles,
        // or grows further if that is too short, once the three entries would reach its end.
        val idx = position
        var arr = data
        var newSize = idx + 3
        if (newSize >= arr.size) {
            arr = arr.copyOf(maxOf(arr.size * 2, newSize + 1))
            data = arr
        }
        arr[idx] = v0 + base
        arr[idx + 1] = v1 + base
        arr[idx + 2] = base
        position = newSize
    }

    fun putQuad(v0: Int, v1: Int, v2: Int, v3: Int) {
        val idx = position
        var arr = data
        var newSize = idx + 4
        if (newSize >= arr.size) {
            arr = arr.copyOf(maxOf(arr.size * 2, newSize + 1))
            data = arr
        }
        arr[idx] = v0
        arr[idx + 1] = v1
        arr[idx + 2] = v2
        arr[idx + 3] = v3
        position = newSize
    }

    /** Quicksorts the triples starting at offsets l..r by their first entry, then by their second. */
    fun sort(l: Int, r: Int) {
        if (l < r) {
            var i = l - 3
            // Lomuto partition over triple offsets with the triple at r as pivot; i is the offset
            // of the last triple placed at or below it.
            for (j in l until r step 3) {
                if (data[j] < data[r] || data[j] == data[r] && data[j + 1] <= data[r + 1]) {
                    i += 3
                    swapTriples(i, j)
                }
            }
            swapTriples(i + 3, r)
            // The pivot now sits at i + 3, so the sides are l..i and i + 6..r. Example: sort(0, 6)
            // covers triples at offsets 0, 3 and 6.
            sort(l, i)
            sort(i + 6, r)
        }
    }

    fun swapTriples(h: Int, l: Int) {
        var t = data[h]
        data[h] = data[l]
        data[l] = t
        t = data[h + 1]
        data[h + 1] = data[l + 1]
        data[l + 1] = t
        t = data[h + 2]
        data[h + 2] = data[l + 2]
        data[l + 2] = t
    }

}
