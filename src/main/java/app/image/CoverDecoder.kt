package app.image

import app.announcement2.decrypt
import app.prefs.CoverKeyProvider
import coil.ImageLoader
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.ImageSource
import coil.fetch.SourceResult
import coil.request.Options
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import okio.Buffer
import okio.ByteString.Companion.decodeHex

/**
 * A cover as the server sends it, encrypted (AesCrypto) with the station's cover key that [CoverKeyProvider] reads;
 * a picture that comes plain (PNG, JPEG, GIF, WebP) is left to coil's own decoders.
 */
class CoverDecoder(private val source: ImageSource, private val options: Options, private val keys: CoverKeyProvider) : Decoder {

    override suspend fun decode(): DecodeResult? {
        @Suppress("UNCHECKED_CAST")
        val key = (keys.createCoverKey() as Flow<String>).first()
        val picture = source.source().use { it.readByteArray() }.decrypt(key)
        return BitmapFactoryDecoder(ImageSource(Buffer().write(picture), options.context), options).decode()
    }

    class Factory(private val keys: CoverKeyProvider) : Decoder.Factory {
        override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? {
            val source = result.source.source()
            if (PLAIN.any { source.rangeEquals(0, it) }) return null
            return CoverDecoder(result.source, options, keys)
        }
    }

    private companion object {
        val PLAIN = listOf("89504e47", "ffd8ff", "47494638", "52494646").map { it.decodeHex() }
    }
}
