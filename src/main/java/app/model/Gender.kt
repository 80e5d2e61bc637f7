/*
 * Three constants naming a sex, with Unknown beside Male and Female.
 */
package app.model

/** 演員性別 */
enum class Gender {
    Male,
    Female,
    Unknown,
}
