#!/usr/bin/env bash
# Developer tool: compiles, and adds to pending-sources.txt every source file that fails, until the
# build compiles. With --retry, first tries to bring every pending file back in.
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
if [ "${1:-}" = "--retry" ]; then cp pending-sources.txt target/pending-before.txt; : > pending-sources.txt; fi
for i in $(seq 1 40); do
  mvn -B -q compile > target/pending-build.log 2>&1 && { echo "compiles; pending: $(grep -c . pending-sources.txt)"; exit 0; }
  grep -oE '(target/src-main/[^: ]+\.(kt|java))' target/pending-build.log | sed 's|^target/src-main/|src/main/java/|' | sort -u > target/failed.txt
  n=$(wc -l < target/failed.txt)
  if [ "$n" -eq 0 ]; then echo "build fails outside the sources:"; grep ERROR target/pending-build.log | head -20; exit 1; fi
  sort -u pending-sources.txt target/failed.txt -o pending-sources.txt
  echo "round $i: $n files failed; pending: $(grep -c . pending-sources.txt)"
done
