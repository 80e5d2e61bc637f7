package app.model

/** 圖片在預覽網域上的路徑 */
data class ImagePath(val value: String)
