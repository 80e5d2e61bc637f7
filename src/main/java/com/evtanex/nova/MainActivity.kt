package com.evtanex.nova

import android.os.Bundle
import androidx.activity.compose.setContent
import app.launch.BaseActivity
import app.launch.LaunchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows MainActivityContent as its Compose UI after the base setup.
 */
class MainActivity : BaseActivity() {
    val viewModel: LaunchViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent { MainActivityContent() }
    }
}
