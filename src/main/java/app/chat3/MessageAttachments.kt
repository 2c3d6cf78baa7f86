/*
 * Renders a chat message's attachments: a set of images laid out according to how many there are,
 * and a card for a single file. MessageImages picks a layout from the list size, and every layout
 * draws its tiles through BubbleImage, which loads the URL with Coil and passes the tapped
 * attachment back through onTapImage. FileCard takes a per-attachment state flow from
 * DownloadsUtil.states and collects it. When that flow changes, the card recomposes its progress
 * ring and status icon. Below the file name it shows a metadata line built from the file extension
 * and a readable size.
 */
package app.chat3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils
import coil.compose.AsyncImage
import com.cyroren.pz.R
import kotlinx.coroutines.flow.MutableStateFlow
import app.theme.ChatColors
import java.util.Locale
import kotlin.math.roundToInt

/**
 * This gap separates tiles within a row and also separates the rows of the grid.
 */
private val imageSpacing = 10.dp
private val cornerRadius = 6.dp

/**
 * The clip is applied before clickable, so the click indication is drawn inside the rounded
 * corners. A null contentDescription leaves these images unlabeled for accessibility services.
 */
@Composable
private fun BubbleImage(
    url: String,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(cornerRadius)
    val coilModifier = modifier.clip(shape).clickable(onClick = onClick)

    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = coilModifier,
        alignment = Alignment.Center,
        contentScale = contentScale,
    )
}

/**
 * Picks the layout by image count: 0 draws only the empty Box, 1 to 3 use fixed layouts, and 4 or
 * more use the four-column grid. For example, 5 images go to MultiImages.
 */
@Composable
fun MessageImages(
    images: ArrayList<ImageAttachment>,
    modifier: Modifier,
    onTapImage: (ImageAttachment) -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        when (images.size) {
            0 -> {}
            1 -> OneImage(images[0], onTapImage)
            2 -> TwoImages(images[0], images[1], onTapImage)
            3 -> ThreeImages(images, onTapImage)
            else -> MultiImages(images, onTapImage)
        }
    }
}

/**
 * The image is capped at 260 by 220 dp and scaled with Fit, so the whole image stays visible
 * without cropping.
 */
@Composable
private fun OneImage(image: ImageAttachment, onTapImage: (ImageAttachment) -> Unit) {
    val url = image.url
    val modifier =
        Modifier
            .heightIn(max = 220.dp)
            .widthIn(max = 260.dp)

    BubbleImage(url, modifier, ContentScale.Fit) { onTapImage(image) }
}

/**
 * Both tiles get weight 1 and a 1:1 aspect ratio, so the row width is split evenly after the
 * spacing and each tile is a cropped square.
 */
@Composable
private fun TwoImages(
    first: ImageAttachment,
    second: ImageAttachment,
    onTapImage: (ImageAttachment) -> Unit
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(imageSpacing)
    ) {
        BubbleImage(
            url = first.url,
            modifier = Modifier.weight(1f).aspectRatio(1f),
            contentScale = ContentScale.Crop
        ) { onTapImage(first) }

        BubbleImage(
            url = second.url,
            modifier = Modifier.weight(1f).aspectRatio(1f),
            contentScale = ContentScale.Crop
        ) { onTapImage(second) }
    }
}

/**
 * Reads indices 0 to 2 directly, so the list must hold at least three items. MessageImages only
 * calls this when the size is exactly 3.
 */
@Composable
private fun ThreeImages(images: ArrayList<ImageAttachment>, onTapImage: (ImageAttachment) -> Unit) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(imageSpacing)
    ) {
        BubbleImage(
            url = images[0].url,
            modifier = Modifier.weight(1f).aspectRatio(1f),
            contentScale = ContentScale.Crop
        ) { onTapImage(images[0]) }

        BubbleImage(
            url = images[1].url,
            modifier = Modifier.weight(1f).aspectRatio(1f),
            contentScale = ContentScale.Crop
        ) { onTapImage(images[1]) }

        BubbleImage(
            url = images[2].url,
            modifier = Modifier.weight(1f).aspectRatio(1f),
            contentScale = ContentScale.Crop
        ) { onTapImage(images[2]) }
    }
}

@Composable
private fun MultiImages(images: ArrayList<ImageAttachment>, onTapImage: (ImageAttachment) -> Unit) {
    val columns = 4
    // Ceiling division by the column count: 5 images give (5 + 3) / 4 = 2 rows, 8 give 2, and 9
    // give 3.
    val rows = (images.size + (columns - 1)) / columns
    Column(
        verticalArrangement = Arrangement.spacedBy(imageSpacing),
        horizontalAlignment = Alignment.Start) {
        (0 until rows).forEach { row ->
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(imageSpacing)
            ) {
                (0 until columns).forEach { col ->
                    val index = row * columns + col
                    // Empty cells in the last row get a weighted Spacer, so the remaining tiles
                    // keep the same quarter width as tiles in full rows. With 5 images, the second
                    // row holds one tile and three spacers.
                    if (index < images.size) {
                        val imageAtt = images[index]
                        val url = imageAtt.url
                        BubbleImage(
                            url = url,
                            modifier = Modifier.weight(1f).aspectRatio(1f),
                            contentScale = ContentScale.Crop
                        ) { onTapImage(imageAtt) }
                    } else Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
fun FileCard(
    att: FileAttachment,
    isOwn: Boolean,
    accent: Color,
    onAccent: Boolean,
    matchParentWidth: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // One shared state flow per attachment id, created on first use
    val downloadState = DownloadsUtil.states.getOrPut(att.id) {
        // The attachment's own downloadState seeds the flow only when the id is absent. Later
        // recompositions reuse the stored flow, so updates pushed into it elsewhere replace this
        // initial value.
        MutableStateFlow(att.downloadState)
    }.collectAsState(att.downloadState)

    // On an accent background, the card color is the accent blended 10% toward white. Otherwise it
    // is a fixed gray: dark for the user's own messages and light for others.
    val cardBg = if (onAccent)
        Color(ColorUtils.blendARGB(accent.toArgb(), Color.White.toArgb(), .10f))
    else
        Color(if (isOwn) 0xFF595959 else 0xFFE6E6E6)

    val textColor = if (onAccent) Color.White else ChatColors.primaryText(isOwn)
    val metaColor = if (onAccent) ChatColors.secondaryTextOnAccent else ChatColors.secondaryText(isOwn)
    val iconTint = ChatColors.accentContent(accent)

    // Clip comes before background and clickable, so both the fill and the click indication follow
    // the rounded shape. Padding comes last, so the padded area is still part of the tap target.
    Row(verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier
            .then(if (matchParentWidth) Modifier.fillMaxWidth() else Modifier)
            .clip(RoundedCornerShape(12.dp))
            .background(cardBg)
            .clickable(onClick = onClick)
            .padding(start = 10.dp, end = 30.dp, top = 8.dp, bottom = 8.dp)
    ) {
        // The layers stack in order: the accent circle, the progress ring while downloading, and
        // then the status icon on top.
        Box(modifier = Modifier.size(30.dp), contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(accent)
            )
            (downloadState.value as? Downloading)?.let { downloading ->
                CircularProgressIndicator(
                    progress = { downloading.progress },
                    color = iconTint,
                    trackColor = Color.Transparent,
                    strokeWidth = 2.5.dp,
                    modifier = Modifier.size(30.dp)
                )
            }

            // The icon follows the state: a file icon once downloaded, a close icon during
            // download, and a down arrow before download.
            when (downloadState.value) {
                is Downloaded ->
                    Icon(painterResource(R.drawable.ic_cq_file), null, tint = iconTint, modifier = Modifier.size(16.dp))
                is Downloading -> Icon(Icons.Default.Close, null, tint = iconTint, modifier = Modifier.size(18.dp))
                is NotDownloaded -> Icon(Icons.Default.ArrowDownward, null, tint = iconTint, modifier = Modifier.size(18.dp))
            }
        }

        Spacer(Modifier.width(10.dp))
        // When the card fills the parent width, weight 1 confines the text column to the remaining
        // space, so a long name is ellipsized there.
        Column(
            modifier = if (matchParentWidth) Modifier.weight(1f) else Modifier,
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = att.name,
                color = textColor, fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The extension is the uppercase text after the last dot, for example
            // "report.final.pdf" gives "PDF". A name with no dot, or one ending in a dot, yields
            // an empty string, which becomes null so the extension is left out.
            val ext = att.name.substringAfterLast('.', "").uppercase(Locale.ROOT).ifEmpty { null }
            // A size of 0 or less gives null, so no size is shown. Example values: 512 uses the
            // bytes string; 1536 is 1.5 KB, which rounds to 2; 3145728 formats as "3.0" MB. That
            // one-decimal formatting uses the default locale.
            val size = if (att.size > 0L) {
                when {
                    att.size < 1024 -> context.getString(R.string.file_size_b, att.size)
                    att.size < 1024 * 1024 -> context.getString(R.string.file_size_kb, (att.size / 1024.0).roundToInt())
                    else -> context.getString(R.string.file_size_mb, "%.1f".format(att.size / (1024.0 * 1024.0)))
                }
            } else null
            // Null parts are dropped before joining. If both are null the result is empty, and the
            // second line and its spacer are skipped.
            val meta = listOfNotNull(ext, size).joinToString(" · ")
            if (meta.isNotEmpty()) {
                Spacer(Modifier.height(2.dp))
                Text(meta, color = metaColor, fontSize = 12.sp)
            }
        }
    }
}
