/*
 * Produces audio and MP4 files from existing media on the device. The two mix methods hand every
 * input path to an AudioMixer, set how the inputs are combined and run the mix into the output
 * path. The other two copy encoded samples without re-encoding: a MediaExtractor finds the first
 * matching track, each chosen track is registered with a MediaMuxer before it starts, and samples
 * are then copied until the extractor runs dry.
 */
package app.media

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import zeroonezero.android.audio_mixer.AudioMixer
import zeroonezero.android.audio_mixer.input.GeneralAudioInput

@Suppress("unused")
object MediaProcessor {

    /**
     * Mixes the given audio paths into output with the SEQUENTIAL mixing type; inputs are added in
     * argument order, and the sources and type are all set before start and processSync.
     */
    @JvmStatic
    fun mixSequential(output: File, vararg audios: String) {
        val mixer = AudioMixer(output.absolutePath)

        audios.map { GeneralAudioInput(it) }
            .forEach(mixer::addDataSource)

        mixer.setMixingType(AudioMixer.MixingType.SEQUENTIAL)
        mixer.start()
        mixer.processSync()
    }

    /**
     * Same steps as mixSequential, differing only in the PARALLEL mixing type.
     */
    @JvmStatic
    fun mixParallel(output: File, vararg audios: String) {
        val mixer = AudioMixer(output.absolutePath)

        audios.map { GeneralAudioInput(it) }
            .forEach(mixer::addDataSource)

        mixer.setMixingType(AudioMixer.MixingType.PARALLEL)
        mixer.start()
        mixer.processSync()
    }

    /**
     * Copies the first video track of video into a new MP4 at output and drops every other track;
     * samples keep their original encoding and timestamps.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun extractVideo(output: File, video: String) {
        val muxer = MediaMuxer(output.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

        val videoExtractor = MediaExtractor()
        videoExtractor.setDataSource(video)

        var videoTrack = -1
        var videoBufferSize = 100 * 1024

        for (i in 0 until videoExtractor.trackCount) {
            val format = videoExtractor.getTrackFormat(i)
            val mime = format.getString(MediaFormat.KEY_MIME)

            // The null-safe check skips tracks without a MIME string, and the break keeps only the
            // first video track.
            if (mime?.startsWith("video/") == true) {
                videoExtractor.selectTrack(i)
                // addTrack must happen before muxer.start; the returned index is what
                // writeSampleData needs later.
                videoTrack = muxer.addTrack(format)
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    videoBufferSize = maxOf(videoBufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                }
                break
            }
        }

        muxer.start()

        if (videoTrack != -1) {
            val bufferInfo = MediaCodec.BufferInfo()
            bufferInfo.presentationTimeUs = 0L
            // Each sample must fit in this buffer: at least 100 * 1024 = 102400 bytes, or the
            // track's max input size when that is larger.
            val inputBuffer = ByteBuffer.allocate(videoBufferSize) // Adjust buffer size

            while (true) {
                // readSampleData returns a negative size once no samples remain, which ends the
                // loop.
                val sampleSize = videoExtractor.readSampleData(inputBuffer, 0)
                if (sampleSize < 0) {
                    break
                }

                bufferInfo.offset = 0
                bufferInfo.size = sampleSize
                // The extractor's sync flag is mapped to the muxer's key-frame flag so the output
                // keeps its seek points.
                bufferInfo.flags = if ((videoExtractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                bufferInfo.presentationTimeUs = videoExtractor.getSampleTime()

                muxer.writeSampleData(videoTrack, inputBuffer, bufferInfo)

                // Without advance the same sample would be read again on every pass.
                videoExtractor.advance()
            }
        }

        videoExtractor.release()
        muxer.release()
    }

    /**
     * Builds an MP4 from the first video track of video and the first audio track of audio, copied
     * without re-encoding; every video sample is written before any audio sample, and a missing
     * track of either kind is left out.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun muxVideoAndAudio(output: File, audio: String, video: String) {
        val muxer = MediaMuxer(output.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

        val videoExtractor = MediaExtractor()
        videoExtractor.setDataSource(video)

        var videoTrack = -1
        var videoBufferSize = 100 * 1024

        // Add video track to the muxer
        for (i in 0 until videoExtractor.trackCount) {
            val format = videoExtractor.getTrackFormat(i)
            val mime = format.getString(MediaFormat.KEY_MIME)

            if (mime?.startsWith("video/") == true) {
                videoExtractor.selectTrack(i)
                videoTrack = muxer.addTrack(format)
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    // Example: a KEY_MAX_INPUT_SIZE of 65536 keeps the buffer at 102400 bytes,
                    // while 250000 raises it to 250000.
                    videoBufferSize = maxOf(videoBufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                }
                break
            }
        }

        val audioExtractor = MediaExtractor()
        audioExtractor.setDataSource(audio)
        var audioTrack = -1

        // Add audio track to the muxer
        for (i in 0 until audioExtractor.trackCount) {
            val format = audioExtractor.getTrackFormat(i)
            val mime = format.getString(MediaFormat.KEY_MIME)

            if (mime?.startsWith("audio/") == true) {
                audioExtractor.selectTrack(i)
                audioTrack = muxer.addTrack(format)
                break
            }
        }

        // Both tracks must be added before this call, because the muxer accepts no new tracks once
        // started.
        muxer.start()

        if (videoTrack != -1) {
            val bufferInfo = MediaCodec.BufferInfo()
            bufferInfo.presentationTimeUs = 0L
            val inputBuffer = ByteBuffer.allocate(videoBufferSize) // Adjust buffer size

            while (true) {
                val sampleSize = videoExtractor.readSampleData(inputBuffer, 0)
                if (sampleSize < 0) {
                    break
                }

                bufferInfo.offset = 0
                bufferInfo.size = sampleSize
                bufferInfo.flags = if ((videoExtractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC) != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                bufferInfo.presentationTimeUs = videoExtractor.getSampleTime()

                muxer.writeSampleData(videoTrack, inputBuffer, bufferInfo)

                videoExtractor.advance()
            }
        }

        if (-1 != audioTrack) {
            val bufferInfo = MediaCodec.BufferInfo()
            bufferInfo.presentationTimeUs = 0L
            // Audio samples go into a fixed 100 * 1024 = 102400-byte buffer, whatever the audio
            // track's format says.
            val inputBuffer = ByteBuffer.allocate(100 * 1024) // Adjust buffer size

            while (true) {
                val sampleSize = audioExtractor.readSampleData(inputBuffer, 0)
                if (sampleSize < 0) {
                    break
                }

                bufferInfo.offset = 0
                bufferInfo.size = sampleSize
                // Every audio sample is flagged as a key frame, regardless of the extractor's
                // sample flags.
                bufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME
                bufferInfo.presentationTimeUs = audioExtractor.getSampleTime()

                muxer.writeSampleData(audioTrack, inputBuffer, bufferInfo)

                audioExtractor.advance()
            }
        }

        videoExtractor.release()
        audioExtractor.release()
        muxer.release()
    }
}
