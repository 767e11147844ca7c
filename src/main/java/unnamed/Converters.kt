package unnamed

import java.math.BigDecimal
import java.util.Date

/**
 * Column conversions of the database: BigDecimal as TEXT, Date as INTEGER milliseconds, enums
 * by constant name.
 */
open class Converters(val kind: Int = 0) {
    companion object {
        @JvmStatic
        fun fromBigDecimal(value: BigDecimal?): String? = value?.toPlainString()

        @JvmStatic
        fun toBigDecimal(value: String?): BigDecimal? = value?.let { BigDecimal(it) }

        @JvmStatic
        fun fromDate(value: Date?): Long? = value?.time

        @JvmStatic
        fun toDate(value: Long?): Date? = value?.let { Date(it) }
    }
}
