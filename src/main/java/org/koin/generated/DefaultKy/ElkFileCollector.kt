/*
 * Wraps a downstream collector so that results other than Success pass through unchanged. Each
 * Success is rendered again from a file-backed store into a new Success with a line count. If that
 * throws, it becomes a Failure that keeps the original code and the exception message, or an empty
 * message if there is none.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector

public class ElkFileCollector(
  private val downstream: FlowCollector<RenderResult>,
  private val tempFile: FileBackedStore,
) : FlowCollector<RenderResult> {
  public override suspend fun emit(value: RenderResult) {
      if (value !is Success) {
          downstream.emit(value)
          return
      }

      val result = runCatching {
          val file = tempFile.file ?: tempFile.mode()
          val code = value.code
          val lineCount = try {
              tempFile.source.renderPages(file)
          } finally {
              // Runs whether or not rendering throws.
              tempFile.file?.delete()
          }
          val success = Success(code, lineCount)
          success
      }
      downstream.emit(
          result.getOrElse { e ->
              Failure(
                  e.message ?: "",
                  value.code
              )
          },
      )
  }
}
