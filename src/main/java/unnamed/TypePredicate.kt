/*
 * Implements many small checks as one function type: kind picks the branch, and the companion
 * holds one shared instance for each kind from 0 to 29. Kinds 0 and 1 inspect a type's classifier,
 * most other kinds test whether the argument is of one class, and a few cast the argument and
 * return a fixed number. Results come back as Any?, a boxed Boolean, Long or Int.
 */
package unnamed

import kotlin.reflect.KClass

class TypePredicate(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Kinds outside 0..28, negative ones included, fall to the bs3 test in the else branch.
        return when (kind) {
            0 -> {
                val type = o as r69
                // The classifier comes from s69's a.d, falling back to z(); kind 0 is true only
                // for a KClass whose un6.d class is an interface, kind 1 only when it equals
                // Any::class.
                val classifier = (type as s69).a.d ?: type.z()
                val kClass = classifier as? KClass
                kClass != null && un6.d(kClass).isInterface
            }
            1 -> {
                val type = o as r69
                ((type as s69).a.d ?: type.z()) == Any::class
            }
            2 -> o is z04
            3 -> {
                // Kinds 3, 5, 7, 9 and 11 act as type assertions: an argument that is not an a14
                // throws, any other yields 1L.
                o as a14
                1L
            }
            4 -> o is x04
            5 -> {
                o as a14
                1L
            }
            6 -> o is u04
            7 -> {
                o as a14
                1L
            }
            8 -> o is y04
            9 -> {
                o as a14
                1L
            }
            10 -> o is w04
            11 -> {
                o as a14
                1L
            }
            12 -> o is v04
            13 -> o is h24
            14 -> o is g24
            15 -> o is r14
            // Kinds 15 and 16 run the same r14 test.
            16 -> o is r14
            17 -> o is q14
            18 -> o is s14
            19 -> o is t14
            20 -> o is ha5
            21 -> o is fa5
            22 -> o is la5
            23 -> o is ia5
            24 -> o is ja5
            25 -> {
                // Kind 25 returns Int 0, not Long, after the m32 cast.
                o as m32
                0
            }
            26 -> true
            27 -> o is zr3
            28 -> o is as3
            else -> o is bs3
        }
    }

    companion object {
        @JvmField val isInterfaceType = TypePredicate(0)
        @JvmField val isAnyType = TypePredicate(1)
        @JvmField val isZ04 = TypePredicate(2)
        @JvmField val countZ04 = TypePredicate(3)
        @JvmField val isX04 = TypePredicate(4)
        @JvmField val countX04 = TypePredicate(5)
        @JvmField val isU04 = TypePredicate(6)
        @JvmField val countU04 = TypePredicate(7)
        @JvmField val isY04 = TypePredicate(8)
        @JvmField val countY04 = TypePredicate(9)
        @JvmField val isW04 = TypePredicate(10)
        @JvmField val countW04 = TypePredicate(11)
        @JvmField val isV04 = TypePredicate(12)
        @JvmField val isH24 = TypePredicate(13)
        @JvmField val isG24 = TypePredicate(14)
        @JvmField val isR14 = TypePredicate(15)
        @JvmField val isR14Again = TypePredicate(16)
        @JvmField val isQ14 = TypePredicate(17)
        @JvmField val isS14 = TypePredicate(18)
        @JvmField val isT14 = TypePredicate(19)
        @JvmField val isHa5 = TypePredicate(20)
        @JvmField val isFa5 = TypePredicate(21)
        @JvmField val isLa5 = TypePredicate(22)
        @JvmField val isIa5 = TypePredicate(23)
        @JvmField val isJa5 = TypePredicate(24)
        @JvmField val zeroForM32 = TypePredicate(25)
        @JvmField val alwaysTrue = TypePredicate(26)
        @JvmField val isZr3 = TypePredicate(27)
        @JvmField val isAs3 = TypePredicate(28)
        @JvmField val isBs3 = TypePredicate(29)
    }
}
