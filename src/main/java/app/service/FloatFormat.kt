/*
 * Both functions forward their arguments unchanged to MiscUtilsKt.formatFloat.
 */
package app.service

/** MiscUtilsKt.formatFloat in the two forms the Kotlin screens call: as an extension and plain. */
fun Float.formatFloat(decimals: Int, localCache: Boolean): String = MiscUtilsKt.formatFloat(this, decimals, localCache)

/**
 * Without this JVM name, both functions would compile to the same static formatFloat(float, int,
 * boolean) and clash.
 */
@JvmName("formatFloatOf")
fun formatFloat(amount: Float, decimals: Int, localCache: Boolean): String = MiscUtilsKt.formatFloat(amount, decimals, localCache)
