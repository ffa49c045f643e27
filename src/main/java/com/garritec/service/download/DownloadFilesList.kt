/*
 * downloadFilesList is a lambda, so each call returns a new, empty CopyOnWriteArrayList.
 */
package com.garritec.service.download

import java.util.concurrent.CopyOnWriteArrayList

internal val downloadFilesList = {
    CopyOnWriteArrayList<DownloadFileInfo>()
}
