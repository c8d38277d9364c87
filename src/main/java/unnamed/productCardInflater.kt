package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.talvira.app.databinding.ItemHomeScreenMainProductBinding
import ru.talvira.app.databinding.ItemHomeScreenMainProductMoreBinding

val productCardInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeScreenMainProductBinding =
    ItemHomeScreenMainProductBinding::inflate

val showMoreInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemHomeScreenMainProductMoreBinding =
    ItemHomeScreenMainProductMoreBinding::inflate
