/*
 * Scans the installed APK as a zip archive and, for each entry whose name passes a prefix and
 * suffix test, reads it into memory and parses it as a 64-bit ELF file to judge whether its
 * loadable segments meet a 16384-byte alignment. checkAlignment owns the loop and one
 * AlignmentReport, and processEntry fills it with the entry name in the aligned or misaligned list
 * or a reason in the error or unsupported map. The small readers decode header fields from a
 * ByteBuffer whose byte order processEntry must set first, from the file's data-encoding byte.
 */
package app.util

import android.content.Context
import android.util.Log
import strings.StringDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

object ElfAlignmentChecker {
    private val TAG: String = StringDecoder.decode("", "")

    fun checkAlignment(context: Context): AlignmentReport {
        val report = AlignmentReport()
        // sourceDir is the base APK path, so only entries packed inside that one archive are
        // scanned.
        val apkPath = context.applicationInfo.sourceDir
        Log.d(TAG, StringDecoder.decode("", "") + apkPath)

        ZipFile(apkPath).use { zipFile ->
            for (entry in zipFile.entries()) {
                val entryName = entry.name
                // Entries are kept only when the name matches both the decoded prefix and the
                // decoded suffix; every other entry is skipped before any bytes are read.
                if (entryName.startsWith(StringDecoder.decode("", ""))) {
                    if (!entry.name.endsWith(StringDecoder.decode("", ""))) {
                        continue
                    }
                } else {
                    continue
                }
                Log.d(TAG, StringDecoder.decode("", "") + entry.name + StringDecoder.decode("", "") + entry.size + StringDecoder.decode("", ""))
                zipFile.getInputStream(entry).use { input ->
                    try {
                        // The whole entry is read into a byte array, since processEntry reads
                        // header fields at absolute offsets.
                        val bytes = input.readBytes()
                        processEntry(report, entry, bytes)
                    } catch (e: Exception) {
                        // Any exception from reading or parsing is recorded under the entry's
                        // name, with a decoded fallback when the message is null, and the loop
                        // moves on to the next entry.
                        val errorMsg =
                            e.message ?: StringDecoder.decode("", "")
                        report.errorsByEntry[entry.name] = errorMsg
                        Log.e(
                            TAG,
                            "${entry.name}${StringDecoder.decode("", "")}$errorMsg",
                            e
                        )
                    }
                }
            }

            Log.d(
                TAG,
                "${StringDecoder.decode("", "")}${report.getTotalCount()}${
                    StringDecoder.decode(
                        "", ""
                    )
                }${report.alignedEntries.size}${StringDecoder.decode("", "")}${report.misalignedEntries.size}"
            )
            // After the summary line, each misaligned name is logged on its own error line.
            if (report.misalignedEntries.isNotEmpty()) {
                Log.e(
                    TAG,
                    StringDecoder.decode("", "")
                )
                for (entry in report.misalignedEntries) {
                    Log.e(
                        TAG,
                        StringDecoder.decode("", "") + entry
                    )
                }
            }
        }

        return report
    }

    private fun processEntry(report: AlignmentReport, entry: ZipEntry, bytes: ByteArray) {
        val entryName = entry.name
        // 64 bytes is the size of an ELF64 file header, so anything shorter cannot hold the fields
        // read below and is recorded as an error.
        if (bytes.size < 64) {
            val reason = StringDecoder.decode("", "")
            report.errorsByEntry[entryName] = reason
            Log.w(TAG, "$entryName${StringDecoder.decode("", "")}$reason")
            return
        }

        val buffer = ByteBuffer.wrap(bytes)

        // Byte 5 of the ELF identification gives the data encoding: 1 means little-endian, 2
        // big-endian; any other value is reported as unsupported with the byte in hex. This runs
        // before the magic check, so a non-ELF file is rejected here when its byte 5 is not 1 or
        // 2.
        val endianness = when (buffer.get(5).toInt() and 0xFF) {
            1 -> ByteOrder.LITTLE_ENDIAN
            2 -> ByteOrder.BIG_ENDIAN
            else -> {
                val reason = StringDecoder.decode(
                    "", ""
                ) + (buffer.get(5).toInt() and 0xFF).toString(16)
                report.unsupportedByEntry[entryName] = reason
                Log.w(TAG, "$entryName${StringDecoder.decode("", "")}$reason")
                return
            }
        }

        // The order must be set before any multi-byte read, because getShort, getInt and readLong
        // all follow it.
        buffer.order(endianness)
        Log.d(
            TAG,
            StringDecoder.decode("", "") + endianness.toString()
        )

        if (!isElfMagic(buffer)) {
            val reason =
                StringDecoder.decode("", "")
            report.unsupportedByEntry[entryName] = reason
            Log.w(TAG, "$entryName${StringDecoder.decode("", "")}$reason")
            return
        } else {
            Log.d(TAG, StringDecoder.decode("", ""))
        }

        // 183 is the AArch64 machine type
        val machine = readMachine(buffer)
        if (machine != 183) {
            val reason = StringDecoder.decode("", "") + machine.toString(16) + ")"
            report.unsupportedByEntry[entryName] = reason
            Log.w(TAG, "$entryName${StringDecoder.decode("", "")}$reason")
            return
        } else {
            Log.d(
                TAG,
                StringDecoder.decode("", "")
            )
        }

        // In the ELF64 header, offset 32 holds the program header table offset, 54 the entry size
        // and 56 the entry count; the two 16-bit fields are masked to stay unsigned.
        val offsetPhdr = readLong(buffer, 32)
        val phentsize = buffer.getShort(54).toInt() and 0xFFFF
        val phnum = buffer.getShort(56).toInt() and 0xFFFF
        Log.d(
            TAG,
            StringDecoder.decode("", "")
        )
        Log.d(
            TAG,
            StringDecoder.decode("", "") + offsetPhdr.toString()
        )
        Log.d(TAG, StringDecoder.decode("", "") + phentsize)
        Log.d(
            TAG,
            StringDecoder.decode("", "") + phnum.toString()
        )
        // A zero offset, size or count means there is no usable program header table, and this
        // counts as an error rather than as unsupported.
        if (offsetPhdr == 0L || phentsize == 0 || phnum == 0) {
            val reason = StringDecoder.decode("", "")
            report.errorsByEntry[entryName] = reason
            Log.e(TAG, "$entryName${StringDecoder.decode("", "")}$reason")
            return
        }

        val vaddrList = mutableListOf<Long>()
        for (i in 0 until phnum) {
            // Header i starts at the table offset plus i entry sizes; for example, offset 64 with
            // entry size 56 puts header 2 at 176.
            val phOffset = offsetPhdr + (i * phentsize).toLong()
            // Such a header is skipped and noted as unsupported, but the loop goes on, so the same
            // entry can still end up in the aligned or misaligned list.
            if (phOffset > Int.MAX_VALUE) {
                val reason =
                    StringDecoder.decode(
                        "", ""
                    ) + phOffset
                report.unsupportedByEntry[entryName] = reason
                Log.w(TAG, "$entryName${StringDecoder.decode("", "")}$reason")
                continue
            }
            val phOffsetInt = phOffset.toInt()
            // 56 bytes is the size of one ELF64 program header; a header that would run past the
            // buffer is skipped with only a log line.
            if (phOffsetInt + 56 > buffer.capacity()) {
                val reason =
                    StringDecoder.decode("", "") + i + StringDecoder.decode(
                        "", ""
                    )
                Log.w(TAG, "$entryName$reason")
                continue
            }

            val pType = readUnsignedInt(buffer, phOffsetInt).toInt()
            // Type 1 marks a loadable segment; only those are checked.
            if (pType == 1) {
                // value at offset 48 of the program header (p_align)
                val vaddr = readLong(buffer, phOffsetInt + 48)
                vaddrList.add(vaddr)
                Log.d(
                    TAG,
                    StringDecoder.decode("", "") + i + StringDecoder.decode(
                        "", ""
                    ) + vaddr + StringDecoder.decode("", "") + vaddr.toString(16) + ')'
                )
                // The value must be a nonzero multiple of 16384: 65536 passes, while 4096 or 0
                // fails. The first loadable segment that passes marks the whole entry aligned and
                // ends processing.
                if (vaddr >= 16384 && vaddr % 16384 == 0L) {
                    Log.d(
                        TAG,
                        StringDecoder.decode("", "") + i + StringDecoder.decode(
                            "", ""
                        ) + vaddr + StringDecoder.decode("", "")
                    )
                    report.alignedEntries.add(entryName)
                    Log.d(TAG, StringDecoder.decode("", "") + entry.name + StringDecoder.decode("", ""))
                    return
                } else {
                    Log.v(
                        TAG,
                        StringDecoder.decode("", "") + vaddr + StringDecoder.decode(
                            "", ""
                        )
                    )
                }
            }
        }

        // This is reached only when no loadable segment passed, including when there were none, in
        // which case the list of collected values is empty.
        report.misalignedEntries.add(entryName)
        val reason = StringDecoder.decode(
            "", ""
        ) +
                vaddrList.joinToString()
        report.errorsByEntry[entryName] = reason
        Log.e(TAG, "${StringDecoder.decode("", "")}${entry.name}${StringDecoder.decode("", "")}$reason")
    }

    private fun isElfMagic(buffer: ByteBuffer): Boolean {
        // Bytes 0 to 3 must be the ELF magic, and byte 4, the class, must equal 2.
        return (buffer.get(0).toInt() and 0xFF) == 0x7F &&
                (buffer.get(1).toInt() and 0xFF) == 'E'.code &&
                (buffer.get(2).toInt() and 0xFF) == 'L'.code &&
                (buffer.get(3).toInt() and 0xFF) == 'F'.code &&
                (buffer.get(4).toInt() and 0xFF) == 2 // 64-bit
    }

    private fun readLong(buffer: ByteBuffer, offset: Int): Long {
        // getInt already follows the buffer's order, so in little-endian files the second word is
        // the high half, while in big-endian files the first word is; each half is masked to avoid
        // sign extension.
        val isLittle = buffer.order() == ByteOrder.LITTLE_ENDIAN
        val low = buffer.getInt(offset)
        val high = buffer.getInt(offset + 4)
        return if (isLittle)
            (high.toLong() and 0xFFFFFFFFL shl 32) or (low.toLong() and 0xFFFFFFFFL)
        else
            (low.toLong() and 0xFFFFFFFFL shl 32) or (high.toLong() and 0xFFFFFFFFL)
    }

    private fun readMachine(buffer: ByteBuffer): Int {
        // e_machine is the 16-bit field at offset 18, read in the buffer's order and masked to an
        // unsigned value.
        return buffer.getShort(18).toInt() and 0xFFFF
    }

    private fun readUnsignedInt(buffer: ByteBuffer, offset: Int): Long {
        // Masking keeps values at or above 2^31 positive, so program header types compare
        // correctly.
        return buffer.getInt(offset).toLong() and 0xFFFFFFFFL
    }
}
