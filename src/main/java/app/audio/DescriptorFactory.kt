package app.audio

import app.di2.AppLogger
import app.dispatch.NamedDescriptor
import com.google.zxing.NotFoundException
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.PerspectiveTransform
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException

internal abstract class DescriptorFactory {

    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeUtf8(byteString: ByteArray, index: Int, size: Int): String

    abstract fun encodeUtf8(str: String, byteString: ByteArray, offset: Int, length: Int): Int

    abstract fun utf8Length(byteString: ByteArray, index: Int, limit: Int): Int


    companion object {
        /**
         * Constructs a primitive serial descriptor by a given [serialName] and its [kind].
         *
         * @throws IllegalArgumentException if [serialName] is blank or is already used by
         * one of kotlinx-serialization's built-in serializers (the library's
         * PrimitiveSerialDescriptor checks its registry, which it keeps private).
         */
        fun buildPrimitiveDescriptor(serialName: String, kind: PrimitiveKind): SerialDescriptor {
            // Blank names are rejected before the registry scan.
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            return PrimitiveSerialDescriptor(serialName, kind)
        }

        /**
         * Wraps [original] under a different [serialName].
         * Primitive descriptors and a name equal to the original one are rejected.
         */
        fun withSerialName(serialName: String, original: SerialDescriptor): NamedDescriptor {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            // Primitive kinds are rejected before the name comparison.
            if (original.kind is PrimitiveKind) {
                throw IllegalArgumentException("For primitive descriptors please use 'PrimitiveSerialDescriptor' instead")
            }
            // Reusing the original name would make the wrapper indistinguishable from what it
            // wraps.
            require(serialName != original.serialName) {
                "The name of the wrapped descriptor ($serialName) cannot be the same as the name of the original descriptor (${original.serialName})"
            }
            return NamedDescriptor(serialName, original)
        }


        /**
         * Builds a [SerialDescriptor] of a class with [serialName].
         */
        fun buildClassSerialDescriptor(
            serialName: String,
            vararg typeParameters: SerialDescriptor
        ): SerialDescriptor {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            // The builder gets no configuration, so the descriptor has no elements.
            return kotlinx.serialization.descriptors.buildClassSerialDescriptor(serialName, *typeParameters)
        }

        /**
         * Builds a [SerialDescriptor] of the given [kind] with [serialName].
         * [builderAction] configures the inner structure of the resulted descriptor
         * with the help of the [ClassSerialDescriptorBuilder].
         *
         * [StructureKind.CLASS] is rejected; use [buildClassSerialDescriptor] for it.
         */
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        fun buildSerialDescriptor(
            serialName: String,
            kind: SerialKind,
            vararg typeParameters: SerialDescriptor,
            builderAction: ClassSerialDescriptorBuilder.() -> Unit
        ): SerialDescriptor {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            // CLASS is routed to buildClassSerialDescriptor, so this path never produces a class
            // descriptor.
            if (kind == StructureKind.CLASS) throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            // builderAction runs before the elements are counted, so the count includes every
            // element it added.
            return kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters) { builderAction() }
        }

        /**
         * Same as [buildSerialDescriptor], but without configuring any elements.
         */
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        fun createSerialDescriptor(
            serialName: String,
            kind: SerialKind,
            vararg typeParameters: SerialDescriptor
        ): SerialDescriptor {
            require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
            if (kind == StructureKind.CLASS) throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            return kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters)
        }

        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size passes, which treats toIndex as an exclusive end.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }


        @JvmStatic
        fun logMessage(tag: String, message: String) {
            // Always logged at error level with no throwable attached.
            AppLogger.error(tag, message, null)
        }

        /**
         * Samples a [dimensionX] x [dimensionY] grid from [image], mapping the centre of every
         * cell through [polygonTransform]. Points just outside the image are moved onto its
         * border; points further out make the sampling fail.
         */
        @Throws(NotFoundException::class)
        fun floodFill(
            image: BitMatrix,
            dimensionX: Int,
            dimensionY: Int,
            polygonTransform: PerspectiveTransform
        ): BitMatrix {
            // Zero or negative grid sizes fail here, before any matrix is allocated.
            if (dimensionX <= 0 || dimensionY <= 0) {
                throw NotFoundException.getNotFoundInstance()
            }

            val bits = BitMatrix(dimensionX, dimensionY)
            // Holds one grid row as interleaved x,y pairs, for example dimensionX = 3 gives 6
            // floats.
            val mapping = FloatArray(2 * dimensionX)
            val srcHeight: Int = image.height
            val srcWidth: Int = image.width

            for (y in 0..<dimensionY) {
                // The +0.5 samples the centre of each cell, so for dimensionX = 3 the x values are
                // 0.5, 1.5 and 2.5.
                val scaledY = y + 0.5f
                for (xS in 0..<mapping.size step 2) {
                    val x: Int = xS / 2
                    mapping[xS] = x + 0.5f
                    mapping[xS + 1] = scaledY
                }
                // Projective mapping: both output coordinates are divided by the same
                // denominator. The results overwrite their source pair in place.
                polygonTransform.transformPoints(mapping)
                // Walk from the start while points keep needing to be moved onto the border
                var nudged = true
                // Only the run of edge points counted from the row start is checked. The walk
                // stops at the first point that needs no nudge.
                var offset = 0
                while (offset < mapping.size - 1 && nudged) {
                    val pointX = mapping[offset].toInt()
                    val pointY = mapping[offset + 1].toInt()
                    // A one-pixel slack is tolerated. toInt truncates toward zero, so -1.7 becomes
                    // -1 and is moved to 0, while -2.3 becomes -2 and fails.
                    if (pointX < -1 || pointX > srcWidth || pointY < -1 || pointY > srcHeight) {
                        throw NotFoundException.getNotFoundInstance()
                    }
                    // Reset per point, so the loop goes on only while consecutive points keep
                    // landing exactly on -1 or the image size.
                    nudged = false
                    if (pointX == -1) {
                        mapping[offset] = 0f
                        nudged = true
                    } else if (pointX == srcWidth) {
                        mapping[offset] = (srcWidth - 1).toFloat()
                        nudged = true
                    }
                    if (pointY == -1) {
                        mapping[offset + 1] = 0f
                        nudged = true
                    } else if (pointY == srcHeight) {
                        mapping[offset + 1] = (srcHeight - 1).toFloat()
                        nudged = true
                    }
                    offset += 2
                }
                // Same from the end
                nudged = true
                // The last pair starts at size - 2, so the walk checks the row end even when the
                // forward walk stopped early.
                offset = mapping.size - 2
                while (offset >= 0 && nudged) {
                    val pointX = mapping[offset].toInt()
                    val pointY = mapping[offset + 1].toInt()
                    if (pointX < -1 || pointX > srcWidth || pointY < -1 || pointY > srcHeight) {
                        throw NotFoundException.getNotFoundInstance()
                    }
                    nudged = false
                    if (pointX == -1) {
                        mapping[offset] = 0f
                        nudged = true
                    } else if (pointX == srcWidth) {
                        mapping[offset] = (srcWidth - 1).toFloat()
                        nudged = true
                    }
                    if (pointY == -1) {
                        mapping[offset + 1] = 0f
                        nudged = true
                    } else if (pointY == srcHeight) {
                        mapping[offset + 1] = (srcHeight - 1).toFloat()
                        nudged = true
                    }
                    offset -= 2
                }
                // Points between the two walked runs were never bounds-checked. image.get is the
                // only thing that catches them.
                for (i in 0..<mapping.size step 2) {
                    try {
                        if (image.get(mapping[i].toInt(), mapping[i + 1].toInt())) {
                            // i / 2 turns the pair index back into the grid column.
                            bits.set(i / 2, y)
                        }
                    } catch (aioobe: ArrayIndexOutOfBoundsException) {
                        // A distorted transform can still map some inner points outside the image
                        throw NotFoundException.getNotFoundInstance()
                    }
                }
            }
            return bits
        }

    }
}
