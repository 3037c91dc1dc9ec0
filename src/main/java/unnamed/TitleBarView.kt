/*
 * Draws a full-width title bar, 60dp tall, on a dark background. A back icon sits at the start and
 * the title is centred in white 16sp text. Tapping inside the icon's box calls onBack.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltavik.eromance.ugs.R

@Composable
fun TitleView(title: String, onBack: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // height(60.dp) already fixes the height constraints, so fillMaxSize afterwards only
        // stretches the width to the parent's and the bar stays 60dp tall.
        Box(
            modifier = Modifier
                .height(60.dp)
                .background(Color(0xFF1E2531))
                .fillMaxSize(),
            contentAlignment = Alignment.CenterStart
        ) {
            // padding comes after size, so the 18dp start inset is taken out of the 40dp box.
            // Because clickable is applied last, the tap area is the padded inner region only.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .padding(start = 18.dp)
                    .clickable(onClick = onBack),
                contentAlignment = Alignment.Center
            ) {
                // Color.Unspecified draws the drawable in its own colours instead of tinting it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.Unspecified
                )
            }

            // A Box stacks its children, so this full-width box overlays the back button. The
            // title is therefore centred on the whole bar, not on the space to the right of the
            // icon.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
}
