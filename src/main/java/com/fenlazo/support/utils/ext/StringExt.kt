/*
 * Null-tolerant String helpers: a fallback chain for missing text, two-space pretty-printers for
 * JSON and XML, and null-safe toString and length. Both formatters swallow their parser's
 * exception and return an empty string, so a caller cannot tell unparsable input from empty input.
 */
@file:JvmName("StringExt")

package com.fenlazo.support.utils.ext

import java.io.StringReader
import java.io.StringWriter

import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 安全获取 String
 * @param str 当前字符串为 null，且参数有值时，会取参数第一个有值得值
 */
fun String?.orEmpty(vararg str: String?): String {
    // 没有参数，判断原始字符串
    if (str.isEmpty()) {
        // Without fallbacks only null is replaced. Once fallbacks are given, an empty receiver
        // also counts as missing: "".orEmpty(null, "", "a") returns "a", and null.orEmpty("")
        // returns "".
        return this ?: ""
    }
    // 原始字符串有值
    if (this.isNullOrEmpty().not()) {
        return this!!
    }
    // 取参数第一个有值的字符串
    return str.firstOrNull { it.isNullOrEmpty().not() } ?: ""
}

/** JSON格式化，自己识别 Object 或 Array */
fun String?.jsonFormat(): String {
    var result = ""
    // Only the first non-blank character picks the parser. For example, "  [1,2]" is trimmed and
    // parsed as an array, and any other leading character yields "".
    val json = orEmpty().trim()
    try {
        when {
            // 是 Object
            json.startsWith("{") -> JSONObject(json).toString(2)
            // 是 Array
            json.startsWith("[") -> JSONArray(json).toString(2)
            // 其他
            else -> ""
        }.let {
            result = it
        }
    } catch (e: JSONException) {
    }
    return result
}

/** XML格式化 */
fun String?.xmlFormat(): String {
    this.toString()
    var result = ""
    try {
        if (this.isNullOrBlank()) {
            return ""
        }
        val xml = this.orEmpty().trim()
        val xmlInput = StreamSource(StringReader(xml))
        val xmlOutput = StreamResult(StringWriter())
        val factory = TransformerFactory.newInstance()
        // 禁止访问外部 DTD 与样式表，不支持时忽略
        runCatching { factory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "") }
        runCatching { factory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "") }
        factory.newTransformer().apply {
            setOutputProperty(OutputKeys.INDENT, "yes")
            setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
            transform(xmlInput, xmlOutput)
        }
        // Adds a line break after the first '>' of the transformer output. If the transform fails,
        // the TransformerException is swallowed and result stays empty.
        result = xmlOutput.writer.toString().replaceFirst(">".toRegex(), ">\n")
    } catch (e: TransformerException) {
    }
    return result
}

/** 打印 Any 类型 */
fun Any?.toString(): String = this?.toString() ?: "null"

/** 获取数据长度，为 null 返回 0 */
fun String?.length() = this.orEmpty().length
